// Stand-in for the Alipay SDK (com.alipay.sdk.app): PayTask.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

// No payment service here: every payment ends unpaid, reported as the user cancelling (resultStatus 6001).
public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return cancelled();
    }

    static Map<String, String> cancelled() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "操作已经取消。");
        return result;
    }
}
