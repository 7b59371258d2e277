package send;

/** An upload refused by the storage server: its HTTP status and error code. */
public class SendStatus extends Exception {

    private final int statusCode;
    private final String errorCode;

    public SendStatus(int statusCode, String errorCode, String message) {
        super(message);
        this.statusCode = statusCode;
        this.errorCode = errorCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
