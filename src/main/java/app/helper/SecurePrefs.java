/*
 * Stores string values in the default shared preferences, encrypted with a triple-DES helper. The
 * cipher key is 24 characters, derived from the app's package name and cached for the process.
 * Reads and writes are synchronized on the class, and the preference key is passed to the cipher
 * along with the data. Each method catches and logs its own failures, so callers get null, false
 * or no effect instead of an exception.
 */
package app.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import statistic.BizLogger;

import crypto.TriDesCipher;

import sdk.PayContext;

public class SecurePrefs {

    public static String cachedKey;

    public static String getKey(Context context) {
        // The key is computed once, and later calls reuse it even when given another context.
        if (TextUtils.isEmpty(cachedKey)) {
            String pkg;
            try {
                pkg = context.getApplicationContext().getPackageName();
            } catch (Throwable e) {
                Logger.logThrowable(e);
                pkg = "";
            }
            // Zero padding followed by a cut to 24 characters always gives a 24-character key: a
            // short package name is zero-filled and a long one is truncated.
            String key = pkg + "0000000000000000000000000000";
            cachedKey = key.substring(0, 24);
        }
        return cachedKey;
    }

    public static synchronized String getEncryptedString(PayContext payContext, Context context, String key, String defValue) {
        String decrypted = null;
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            String value = pref.getString(key, defValue);
            // An absent key returns defValue, which is then decrypted like a stored value.
            if (!TextUtils.isEmpty(value)) {
                decrypted = TriDesCipher.decrypt(getKey(context), value, key);
            }
            // A non-empty stored value that decrypts to nothing is reported with its key and
            // ciphertext. The method then returns that empty or null result.
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(decrypted)) {
                BizLogger.recordError(payContext, "cp", "TriDesEncryptError", String.format("%s,%s", key, value));
            }
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
        return decrypted;
    }

    public static synchronized boolean contains2(Context context, String key) {
        boolean existed = false;
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            existed = pref.contains(key);
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
        return existed;
    }

    public static synchronized void remove2(Context context, String key) {
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            // apply() writes asynchronously, so the removal shows in memory at once but may not
            // yet be on disk.
            pref.edit().remove(key).apply();
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
    }

    public static synchronized void putEncryptedString(PayContext payContext, Context context, String key, String value) {
        try {
            // The value goes through the cipher whatever its content, and the result is stored
            // without any further check.
            String encrypted = TriDesCipher.encrypt(getKey(context), value, key);
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encrypted)) {
                // Only the key is reported; the plain value must not reach the logs.
                BizLogger.recordError(payContext, "cp", "TriDesDecryptError", key);
            }
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            pref.edit().putString(key, encrypted).apply();
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
    }

}
