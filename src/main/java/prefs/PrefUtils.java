/*
 * Wraps one SharedPreferences file, looked up through the application context on every call so any
 * Context works. Each put writes with apply, which updates memory at once and saves to disk in the
 * background. A get right after a put therefore already sees the new value. get and put are plain
 * aliases of getString and putString.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's plain preferences, all in one private file. Missing strings read as "", missing
 * numbers as 0.
 */
public final class PrefUtils {

    public static final String PREFS_NAME = "app_prefs";

    private PrefUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String get(Context context, String key) {
        return getString(context, key);
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    /**
     * If the key holds a value of another type, SharedPreferences throws ClassCastException
     * instead of returning the default.
     */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    /**
     * Unlike the other getters, a missing boolean returns the caller's defValue rather than a
     * fixed default.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
