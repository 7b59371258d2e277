/*
 * Collects network details for the payment SDK's user agent from the platform Wi-Fi and
 * connectivity managers, always going through the application context. getApnInfo builds the
 * APN-and-proxy part from the active network and the default proxy. buildExtraInfo then joins it
 * with a subscriber id into one semicolon-separated field.
 */
package cache;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.ProxyInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import statistic.BizLogger;

import sdk.PayContext;

/** Network facts for the payment-SDK user agent, read from the platform Wi-Fi and connectivity services. */
public class NetworkHelper {

    public static WifiInfo getWifiInfo(PayContext payContext, Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Null when the Wi-Fi service is unavailable on this device.
        return wifiManager == null ? null : wifiManager.getConnectionInfo();
    }

    public static NetworkInfo getActiveNetworkInfo(PayContext payContext, Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** "apn|proxyPort" of the active mobile network; "" on Wi-Fi, offline or on failure. */
    public static String getApnInfo(PayContext payContext, Context context) {
        try {
            NetworkInfo info = getActiveNetworkInfo(payContext, context);
            // Only a mobile connection yields an APN. Wi-Fi, any other type or no active network
            // give "".
            if (info == null || info.getType() != ConnectivityManager.TYPE_MOBILE) {
                return "";
            }
            // A null extra info becomes an empty APN but still gets a port, for example "|8080".
            String apn = info.getExtraInfo() == null ? "" : info.getExtraInfo();
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            ProxyInfo proxy = cm.getDefaultProxy();
            // With APN "internet" and no default proxy the result is "internet|-1".
            return apn + "|" + (proxy == null ? -1 : proxy.getPort());
        } catch (Throwable th) {
            // Any failure, including a missing connectivity service, is logged under
            // "biz"/"apn_info" and turns into "".
            BizLogger.logThrowable(payContext, "biz", "apn_info", th);
            return "";
        }
    }

    /** "subscriberId;apnAndPort" with ';' in the values blanked; "" when both are empty. */
    public static String buildExtraInfo(PayContext payContext, Context context, String subscriberId, String apnAndPort) {
        // Semicolons are replaced so the one separator added below stays unambiguous. For example,
        // "a;b" and "net|-1" give "a b;net|-1".
        String sid = subscriberId == null ? "" : subscriberId.replace(";", " ");
        String apn = apnAndPort == null ? "" : apnAndPort.replace(";", " ");
        if (TextUtils.isEmpty(sid) && TextUtils.isEmpty(apn)) {
            return "";
        }
        // Only one side may be empty, so null and "net|-1" give ";net|-1".
        return sid + ";" + apn;
    }
}
