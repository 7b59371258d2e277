/*
 * Turns each call into one pipe-separated line, appends it to the PayContext's capped event list
 * and writes it to logcat. logException, recordError and recordException are plain aliases. Errors
 * differ from events only in the level prefix; for a throwable, its full stack trace becomes the
 * detail.
 */
package statistic;

import android.util.Log;

import sdk.PayContext;

/** Records payment-SDK events and errors in their PayContext (the default one when null) and the log. */
public final class BizLogger {

    public static final String TAG = "BizLogger";

    private BizLogger() {
    }

    private static void record(PayContext payContext, String level, String type, String name, String detail) {
        // Example: logEvent(ctx, "biz", "cfg_unavailable") gives "event|biz|cfg_unavailable". A
        // null detail drops the last separator rather than writing "null".
        String event = level + "|" + type + "|" + name + (detail == null ? "" : "|" + detail);
        (payContext != null ? payContext : PayContext.getDefault()).addEvent(event);
        Log.i(TAG, event);
    }

    public static void logEvent(PayContext payContext, String type, String name) {
        record(payContext, "event", type, name, null);
    }

    public static void logEvent(PayContext payContext, String type, String name, String detail) {
        record(payContext, "event", type, name, detail);
    }

    public static void logError(PayContext payContext, String type, String name, String detail) {
        record(payContext, "error", type, name, detail);
    }

    public static void logThrowable(PayContext payContext, String type, String name, Throwable throwable) {
        // For a null throwable, getStackTraceString returns an empty string, so the line ends with
        // a bare separator.
        record(payContext, "error", type, name, Log.getStackTraceString(throwable));
    }

    public static void logException(PayContext payContext, String type, String name, Throwable throwable) {
        logThrowable(payContext, type, name, throwable);
    }

    public static void recordError(PayContext payContext, String type, String name, String detail) {
        logError(payContext, type, name, detail);
    }

    public static void recordException(PayContext payContext, String type, String name, Throwable throwable) {
        logThrowable(payContext, type, name, throwable);
    }
}
