package com.belvinex.jiaoyou.push.oppo;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.msp.push.HeytapPushManager;

import app.core.PushTokenManager;

/** OPPO (Heytap) push: on devices that support it, the register id is stored as the "opush" token. */
public final class OppoRegister {

    public static final String TAG = "OppoRegister";

    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
        if (!HeytapPushManager.isSupportPush(context)) {
            Log.i(TAG, "Heytap push is not supported on this device");
            return;
        }
        String registerId = HeytapPushManager.getRegisterID();
        if (!TextUtils.isEmpty(registerId)) {
            PushTokenManager.getInstance().setOpushToken(registerId);
        }
    }
}
