/*
 * Static getters for device details, formatted as strings for the payment SDK user agent: OS and
 * kernel version, language, screen size and density, and a bucket derived from the Android id. It
 * also has a main-thread check and a way to run a task under a time limit.
 */
package app.helper;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.util.Locale;

import sdk.AppHolder;

/** Device facts for the payment-SDK user agent, and small thread helpers. */
public final class SystemUtils {

    private SystemUtils() {
    }

    public static String getOsVersion() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getKernelVersion() {
        String version = System.getProperty("os.version");
        // Empty string when the system property is missing.
        return version == null ? "" : version;
    }

    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        // Language code only, such as "en"; empty when no locale is set.
        return locale == null ? "" : locale.getLanguage();
    }

    public static String getResolution(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width and height in pixels, joined by "*", for example "1080*2340".
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    public static String getDensity(Context context) {
        return String.valueOf(context.getResources().getDisplayMetrics().densityDpi);
    }

    public static String getScreenMetrics(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Adds the density scale, for example "1080*2340*2.75".
        return dm.widthPixels + "*" + dm.heightPixels + "*" + dm.density;
    }

    /** A stable bucket in 0..99 derived from the device's Android id. */
    public static int getUtdidFactor() {
        Context context = AppHolder.getInstance().getContext();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The remainder lies in -99..99, so abs maps it into 0..99; a device with no Android id
        // gets bucket 0.
        return id == null ? 0 : Math.abs(id.hashCode() % 100);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Runs the task on a new thread named threadName; true when it finished within timeoutMs. */
    public static boolean runWithTimeout(int timeoutMs, Runnable task, String threadName) {
        Thread thread = new Thread(task, threadName);
        thread.start();
        try {
            // Waits at most timeoutMs, but a timeoutMs of 0 makes join wait until the task ends.
            // An interrupt ends the wait early, and the interrupt is flagged again on the current
            // thread.
            thread.join(timeoutMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // On a timeout the worker thread is not stopped and keeps running; false only says that it
        // had not finished.
        return !thread.isAlive();
    }
}
