/*
 * Gathers device identity and network details without throwing. A lazily created shared instance
 * reads the Wi-Fi MAC address once, at construction. Static helpers report the locale, classify
 * the active network, and build a short device id from that instance. Failures fall back to fixed
 * defaults.
 */
package app.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.text.TextUtils;

import java.util.Locale;

import cache.NetworkHelper;

public class DeviceInfo {
    public static final String DEFAULT_MAC = "00:00:00:00:00:00";
    public static DeviceInfo instance;
    public String mac;

    public DeviceInfo(Context context) {
        try {
            WifiInfo wifiInfo = NetworkHelper.getWifiInfo(null, context);
            mac = wifiInfo.getMacAddress();
        } catch (Exception e) {
            Logger.logThrowable(e);
        } finally {
            // Runs in finally so that a failed lookup and a null or empty address both end as
            // DEFAULT_MAC, and mac is never left empty.
            if (TextUtils.isEmpty(mac)) {
                mac = DEFAULT_MAC;
            }
        }
    }

    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfo(context);
        }
        return instance;
    }

    public static String getShortDeviceId(Context context) {
        DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
        String deviceId = deviceInfo.getDeviceId();
        // The id always begins with the fixed 15-character IMEI value, so these 8 characters come
        // from it: "000000000000000|..." gives "00000000".
        return deviceId.substring(0, 8);
    }

    public static String getLocale(Context context) {
        if (context == null) {
            return "";
        }

        try {
            Locale locale = context.getResources().getConfiguration().locale;
            return locale.toString();
        } catch (Throwable e) {
            /*System error, do nothing*/
        }
        return "";
    }

    public static NetworkType getNetworkType(Context context) {
        try {
            NetworkInfo info = NetworkHelper.getActiveNetworkInfo(null, context);
            // Mobile connections are classified by subtype and Wi-Fi maps directly. No active
            // network, any other type, or an exception all give NONE.
            if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NetworkType.fromSubtype(info.getSubtype());
            } else if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkType.WIFI;
            } else {
                return NetworkType.NONE;
            }
        } catch (Exception e) {
            return NetworkType.NONE;
        }
    }

    public String getDeviceId() {
        // The format is IMEI, a pipe, then IMSI, with a 15-zero placeholder when the IMSI is
        // empty. With the current getters this makes 31 characters.
        String deviceId = getImei() + "|";
        String imsi = getImsi();
        deviceId += TextUtils.isEmpty(imsi) ? "000000000000000" : imsi;

        return deviceId;
    }

    public String getImei() {
        return "000000000000000";
    }

    public String getImsi() {
        return "000000000000000";
    }

    public String getMac() {
        return mac;
    }
}
