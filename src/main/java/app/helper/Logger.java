/*
 * Routes all log output to one optional LogSink. Every level method formats the tag and message
 * the same way and hands the text to print. print stamps it with the time and forwards it only
 * when a sink has been set, so without a sink logging does nothing. The level methods differ only
 * in name, and logError also appends a stack trace.
 */
package app.helper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logging.LogHub.LogSink;

public class Logger {
    public static final String TAG = "alipaysdk";

    public static LogSink listener;

    public static void logVerbose(String tag, String msg) {
        print(formatTag(tag, msg));
    }

    public static void logDebugFormatted(String tag, String msg) {
        print(formatTag(tag, msg));
    }

    public static void logWarn(String tag, String msg) {
        print(formatTag(tag, msg));
    }

    public static void logError(String tag, String msg, Throwable e) {
        // Needs a non-null throwable, because its stack trace is printed straight into the
        // message.
        print(formatTag(tag, msg) + " " + stackTraceToString(e));
    }

    public static void logInfo(String tag, String msg) {
        print(formatTag(tag, msg));
    }

    public static void logThrowable(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        try {
            print(stackTraceToString(throwable));
        } catch (Throwable e) {
            // ignore
        }
    }

    /*
    Set a listener for external log recording.
     */
    public static void setLogSink(LogSink l) {
        listener = l;
    }

    public static String stackTraceToString(Throwable e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static String formatTag(String tag, String msg) {
        if (tag == null) {
            tag = "";
        }
        if (msg == null) {
            msg = "";
        }
        // Null parts become empty, so (null, "x") formats as "[][x]".
        return String.format("[%s][%s]", tag, msg);
    }

    /**
     * Any failure, including one thrown by the sink, is swallowed, so logging never passes an
     * exception back to the caller.
     */
    public static void print(String msg) {
        try {
            if (listener != null) {
                // The hh pattern gives a 12-hour hour with no AM/PM marker, so 14:05 prints as
                // 02:05.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss.SSS", Locale.getDefault());
                String nowTime = simpleDateFormat.format(new Date());
                msg = String.format("[AlipaySDK] %s %s", nowTime, msg);
                listener.onLog(msg);
            }
        } catch (Throwable e) {
            // ignore
        }
    }

}
