// Stand-in for the Huawei push channel (HMS push registration).
package com.belvinex.jiaoyou.push.huawei;

import android.content.Context;
import android.util.Log;

/** Huawei push registration. The Huawei push SDK is not part of this build, so push is unsupported and nothing registers. */
public final class HuaWeiRegister {

    public static final String TAG = "HuaWeiRegister";

    private HuaWeiRegister() {
    }

    public static void register(Context context, String appId) {
        Log.i(TAG, "Huawei push is not supported in this build; not registered");
    }
}
