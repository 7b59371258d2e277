package send;

/** An upload failure on this side (no connection, unreadable file, cancelled). */
public class SendTarget extends Exception {

    public SendTarget(String message) {
        super(message);
    }

    public SendTarget(Throwable cause) {
        super(cause);
    }
}
