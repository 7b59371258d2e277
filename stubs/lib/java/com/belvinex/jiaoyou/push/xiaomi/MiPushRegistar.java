// Stand-in for the Xiaomi push channel (MiPush registration).
package com.belvinex.jiaoyou.push.xiaomi;

import android.content.Context;
import android.util.Log;

/** Xiaomi push registration. The Xiaomi push SDK is not part of this build, so push is unsupported and nothing registers. */
public final class MiPushRegistar {

    public static final String TAG = "MiPushRegistar";

    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
        Log.i(TAG, "Xiaomi push is not supported in this build; not registered");
    }
}
