/*
 * An eagerly built singleton with no state of its own. Every call reads from MyApplication or the
 * device, so values are current at call time. getDeviceId returns ANDROID_ID, or an empty string
 * when the platform gives none.
 */
package sdk;

import android.content.Context;
import android.provider.Settings;

import com.belvinex.jiaoyou.MyApplication;

import java.io.File;

/** The application context and device facts the payment-SDK code needs. */
public final class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su"};

    private AppHolder() {
    }

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return MyApplication.getInstance().getApplicationContext();
    }

    public String getDeviceId() {
        String id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static boolean isRooted() {
        // Reports rooted as soon as any listed su path exists. A su binary at any other path is
        // not detected.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
