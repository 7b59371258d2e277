// Stand-in for the Alipay SDK (com.alipay.sdk.app): AuthTask. No Alipay sign-in here: every request ends cancelled (6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        return PayTask.cancelled();
    }
}
