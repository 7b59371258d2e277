// Stand-in for OPPO/Heytap push (com.heytap.msp.push): HeytapPushManager. Push is not supported on this device.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static boolean isSupportPush(Context context) {
        return false;
    }

    public static void requestNotificationPermission() {
    }

    public static String getRegisterID() {
        return null;
    }

    public static void openNotificationSettings() {
    }
}
