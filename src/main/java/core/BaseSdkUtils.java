/*
 * Static helpers for the storage SDK: device and app identifiers, an agent string, a network check
 * and the stored credentials. Credentials flow from the preferences file into a static cache.
 * readCachedToken returns the cache as it is, and readCurrentToken prefers it, rereading the file
 * only when the cache is missing or expired. Every cache access locks BaseSdkUtils.class, the same
 * monitor the static synchronized method holds.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import oss.config.SdkConstants;

/**
 * App and device facts for the storage SDK, and its stored credentials (preferences file
 * "oss_sdk": access_key_id, access_key_secret, expiration). readToken reads the stored token and
 * keeps it as the cached one.
 */
public class BaseSdkUtils {

    public static final String PREFS_NAME = "oss_sdk";

    private static BaseToken cachedToken;

    private static SharedPreferences prefs(Context context) {
        // Every helper reads the same private preferences file through the application context.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can be null; callers get an empty string instead.
        return id == null ? "" : id;
    }

    public static void clearCache(Context context) {
        synchronized (BaseSdkUtils.class) {
            cachedToken = null;
        }
        // apply writes to disk in the background, but the in-memory preferences are emptied at
        // once, so a readToken right after returns null.
        prefs(context).edit().clear().apply();
    }

    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public static String getUserAgent(Context context) {
        // Built from the SDK version, OS release, device model, app name and app version.
        return "aliyun-sdk-android/" + SdkConstants.VERSION + "(Linux; U; Android " + Build.VERSION.RELEASE + "; "
                + Build.MODEL + ")/" + getAppName(context) + "/" + getAppVersion(context);
    }

    public static String getSdkVersion(Context context) {
        return SdkConstants.VERSION;
    }

    public static boolean isNetworkAvailable(Context context) throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network counts as unavailable.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static BaseToken readToken(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString("access_key_id", null);
        String secret = prefs.getString("access_key_secret", null);
        // Both key parts must be stored; a missing expiration defaults to 0, which isExpired
        // always treats as expired.
        BaseToken token = id == null || secret == null ? null : new BaseToken(id, secret, prefs.getLong("expiration", 0L));
        synchronized (BaseSdkUtils.class) {
            // The cache is replaced even with null, so a failed read also clears it.
            cachedToken = token;
        }
        return token;
    }

    public static synchronized BaseToken readCachedToken(Context context) {
        return cachedToken;
    }

    /** The cached token while it is valid, else the stored one when that is valid; null otherwise. */
    public static BaseToken readCurrentToken(Context context) {
        BaseToken token = readCachedToken(context);
        if (token == null || token.isExpired()) {
            // Reached when there is no cached token or it has expired.
            token = readToken(context);
        }
        // If the cache had expired and the stored token is the same one, the reread also fails
        // isExpired and the result is null.
        return token == null || token.isExpired() ? null : token;
    }
}
