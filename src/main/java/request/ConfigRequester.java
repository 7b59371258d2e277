package request;

import android.content.Context;

import response.ConfigResult;
import sdk.PayContext;
import statistic.BizLogger;

/**
 * Fetches the payment SDK's dynamic config. The payment SDK's config service is not available
 * to this app (payment always ends unpaid here), so no config arrives: the result is null and the
 * cached or default config stays in use.
 */
public class ConfigRequester {

    public ConfigResult request(PayContext payContext, Context context) {
        BizLogger.logEvent(payContext, "biz", "cfg_unavailable");
        return null;
    }
}
