package logging;

/** Hub types for app.helper.Logger's external log recording. */
public class LogHub {

    /** Receives each formatted log line Logger prints. */
    public interface LogSink {
        void onLog(String msg);
    }
}
