/*
 * Builds the semicolon-separated user-agent string that a single shared AgentInfo sends. It
 * combines OS, screen, network, device identifiers, Wi-Fi names and an environment tag. buildAgent
 * caches the leading base segment in the instance and recomputes every other field on each call.
 * The virtual IMSI and IMEI are derived once, kept in a private preferences file and reused, so
 * they stay stable across calls and process restarts while that file exists. The static Wi-Fi,
 * version and key-storage helpers work without the instance.
 */
package app.jaldenia;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Random;

import env.EnvChecker;

import statistic.BizLogger;

import security.SecretStore;

import app.helper.DeviceInfo;
import app.helper.SystemUtils;

import sdk.PayContext;
import sdk.AppHolder;

import cache.NetworkHelper;
import telephony.TelephonyHelper;

/**
 * 拼接UA相关数据
 */
public class AgentInfo {
    /**
     * Built by the first buildAgent call and reused afterwards; it opens the parenthesis that
     * buildAgent closes at the end of the string.
     */
    public String baseAgent;
    /**
     * Last value read from a TelephonyHelper; it keeps its previous value (null at first) when
     * buildAgent gets no helper.
     */
    public String serverAgent;
    /**
     * Outside production the constructor appends the environment name to this tag.
     */
    public String sdkTag = "sdk-and-lite";
    /**
     * Private preferences file that holds the two derived identifiers under the keys below.
     */
    public static final String VIRTUAL_PREFS_NAME = "virtualImeiAndImsi";
    public static final String IMSI_KEY = "virtual_imsi";
    public static final String IMEI_KEY = "virtual_imei";

    public static volatile AgentInfo instance;

    /**
     * For an environment named X outside production, the tag becomes "sdk-and-lite_X"; in
     * production it stays unchanged.
     */
    public AgentInfo() {
        String envTag = EnvChecker.getEnvName();
        if (!EnvChecker.isProduction()) {
            sdkTag = sdkTag + "_" + envTag;
        }
    }

    /**
     * Produces the hex form of the current time in milliseconds followed by a random number from
     * 1000 to 9999. For a time of 255 ms and a draw of 234, the result is "ff1234". The virtual
     * identifiers use it as a fallback when no real value is readable.
     */
    public static String newRandomId() {
        long curr = System.currentTimeMillis();
        String curTimeHex = Long.toHexString(curr);
        int prefix = new Random().nextInt(9000) + 1000;
        return curTimeHex + prefix;
    }

    /**
     * Reports the default text size of a freshly created TextView as a float string, in the units
     * TextView.getTextSize returns.
     */
    public static String getTextSize2(Context context) {
        return Float.toString(new TextView(context).getTextSize());
    }

    /**
     * When z is true, no Wi-Fi lookup is made and "00" is returned. The same "00" is kept when the
     * lookup yields no info or throws; a throw is logged, not propagated.
     */
    public static String getBssid(PayContext payContext, Context context, boolean z) {
        String bssid = "00";
        if (!z) {
            try {
                WifiInfo info = NetworkHelper.getWifiInfo(payContext, context);
                if (info != null) {
                    bssid = info.getBSSID();
                }
            } catch (Throwable th) {
                BizLogger.logThrowable(payContext, "biz", "lacking_per_2", th);
            }
        }
        return bssid;
    }

    /**
     * Returns "(package;versionCode)", for example "(com.example;42)". A null context or a failed
     * package lookup gives an empty string.
     */
    public static String getAppVersionTag(Context context) {
        if (context != null) {
            try {
                String pkgName = context.getPackageName();
                int versionCode = context.getPackageManager().getPackageInfo(pkgName, 0).versionCode;
                return "(" + pkgName + ";" + versionCode + ")";
            } catch (Exception unused) {
                return "";
            }
        }
        return "";
    }

    /**
     * Null or empty input is ignored. Otherwise the key is written to the default shared
     * preferences and then mirrored into SecretStore.tridesKey. The method is synchronized on the
     * class, so concurrent saves run one after another.
     */
    public static synchronized void saveTridesKey(String trideskey) {
        if (!TextUtils.isEmpty(trideskey)) {
            PreferenceManager.getDefaultSharedPreferences(AppHolder.getInstance().getContext()).edit().putString("trideskey", trideskey).apply();
            SecretStore.tridesKey = trideskey;
        }
    }

    /**
     * Works like getBssid, but returns "-1" when z is true, when no info is found or when the
     * lookup throws.
     */
    public static String getSsid(PayContext payContext, Context context, boolean z) {
        String str = "-1";
        if (!z) {
            try {
                WifiInfo info = NetworkHelper.getWifiInfo(payContext, context);
                if (info != null) {
                    str = info.getSSID();
                }
            } catch (Throwable th) {
                BizLogger.logThrowable(payContext, "biz", "lacking_per_1", th);
            }
        }
        return str;
    }

    /**
     * Lazily creates the single instance under the class lock, so concurrent first calls receive
     * the same object.
     */
    public static synchronized AgentInfo getInstance() {
        AgentInfo ai;
        synchronized (AgentInfo.class) {
            if (AgentInfo.instance == null) {
                AgentInfo.instance = new AgentInfo();
            }
            ai = AgentInfo.instance;
        }
        return ai;
    }

    // 虚拟IMEI
    public static String getVirtualImei() {
        // Returns the stored value when it is non-empty. Otherwise it uses the real IMEI when a
        // subscriber id is readable, or newRandomId when it is not, and stores that choice. An
        // empty result is stored too, but it is recomputed on the next call, because only a
        // non-empty stored value short-circuits.
        String virtualImei = null;
        Context ctx = AppHolder.getInstance().getContext();
        SharedPreferences pref = ctx.getSharedPreferences(VIRTUAL_PREFS_NAME, Context.MODE_PRIVATE);
        String imei = pref.getString(IMEI_KEY, null);
        if (TextUtils.isEmpty(imei)) {
            String pseudoIMEI;
            String imsi = TelephonyHelper.getInstance(ctx).getSubscriberId();
            if (TextUtils.isEmpty(imsi)) {
                pseudoIMEI = newRandomId();
            } else {
                pseudoIMEI = DeviceInfo.getInstance(ctx).getImei();
            }
            virtualImei = pseudoIMEI;
            pref.edit().putString(IMEI_KEY, virtualImei).apply();
        } else {
            virtualImei = imei;
        }
        return virtualImei;
    }

    // 虚拟IMSI
    public static String getVirtualImsi() {
        // Caches the same way as getVirtualImei. With a subscriber id, the real IMSI is used.
        // Without one, a device id of at least 18 characters contributes its 15 characters at
        // positions 3 to 17. A shorter or empty device id falls back to newRandomId.
        String virtualImsi = null;
        Context ctx = AppHolder.getInstance().getContext();
        SharedPreferences pref = ctx.getSharedPreferences(VIRTUAL_PREFS_NAME, Context.MODE_PRIVATE);
        String imsi = pref.getString(IMSI_KEY, null);
        if (TextUtils.isEmpty(imsi)) {
            String pseudoIMSI;
            String imsi2 = TelephonyHelper.getInstance(ctx).getSubscriberId();
            if (TextUtils.isEmpty(imsi2)) {
                String randomImsi = AppHolder.getInstance().getDeviceId();
                // The length check keeps substring(3, 18) in bounds; a 17-character id would
                // otherwise throw.
                if (TextUtils.isEmpty(randomImsi) || randomImsi.length() < 18) {
                    pseudoIMSI = newRandomId();
                } else {
                    pseudoIMSI = randomImsi.substring(3, 18);
                }
            } else {
                pseudoIMSI = DeviceInfo.getInstance(ctx).getImsi();
            }
            virtualImsi = pseudoIMSI;
            pref.edit().putString(IMSI_KEY, virtualImsi).apply();
        } else {
            virtualImsi = imsi;
        }
        return virtualImsi;
    }

    /**
     * Appends the fields in a fixed order, joined by ";", so readers rely on their positions. The
     * order is: base, network type, screen metrics, SDK flag, IMSI, IMEI, server agent,
     * manufacturer, model, root flag, MAC, two placeholder cells, SDK tag, virtual IMSI, virtual
     * IMEI, SSID and BSSID. z suppresses both Wi-Fi lookups.
     */
    public String buildAgent(PayContext payContext, TelephonyHelper telephonyHelper, boolean z) {
        Context context = AppHolder.getInstance().getContext();
        DeviceInfo deviceInfo = DeviceInfo.getInstance(context);
        // The base segment is built only once per instance, so later changes to language,
        // resolution or density do not reach it.
        if (TextUtils.isEmpty(this.baseAgent)) {
            this.baseAgent = "Msp/15.8.07 (" + SystemUtils.getOsVersion() + ";" + SystemUtils.getKernelVersion() + ";" + SystemUtils.getLanguage(context) + ";" + SystemUtils.getResolution(context) + ";" + SystemUtils.getDensity(context) + ";" + getTextSize2(context);
        }
        String networkType = DeviceInfo.getNetworkType(context).getName();
        String screenMetrics = SystemUtils.getScreenMetrics(context);
        String sdkFlag = getSdkFlag();
        String imsi = deviceInfo.getImsi();
        String imei = deviceInfo.getImei();
        String vImsi = getVirtualImsi();
        String vImei = getVirtualImei();
        // The server agent is refreshed only when a helper is passed; otherwise the earlier value
        // is appended.
        if (telephonyHelper != null) {
            this.serverAgent = telephonyHelper.getServerAgent();
        }
        // Semicolons inside the manufacturer, the model and the SSID are replaced with spaces so
        // they cannot split into extra fields.
        String manufacturer = Build.MANUFACTURER.replace(";", " ");
        String model = Build.MODEL.replace(";", " ");
        boolean rooted = AppHolder.isRooted();
        String deviceTag = deviceInfo.getMac();
        String ssid = getSsid(payContext, context, z);
        StringBuilder sb = new StringBuilder();
        sb.append(this.baseAgent);
        sb.append(";");
        sb.append(networkType);
        sb.append(";");
        sb.append(screenMetrics);
        sb.append(";");
        sb.append(sdkFlag);
        sb.append(";");
        sb.append(imsi);
        sb.append(";");
        sb.append(imei);
        sb.append(";");
        sb.append(this.serverAgent);
        sb.append(";");
        sb.append(manufacturer);
        sb.append(";");
        sb.append(model);
        sb.append(";");
        // Appends "true" or "false".
        sb.append(rooted);
        sb.append(";");
        sb.append(deviceTag);
        sb.append(";");
        // Adds two fields, "-1" and "-1".
        sb.append(getPlaceholderCell());
        sb.append(";");
        sb.append(this.sdkTag);
        sb.append(";");
        sb.append(vImsi);
        sb.append(";");
        sb.append(vImei);
        sb.append(";");
        // A null SSID is appended as the text "null".
        sb.append(ssid == null ? null : ssid.replace(";", " "));
        sb.append(";");
        sb.append(getBssid(payContext, context, z));

        // Extra network info is added only when a helper was passed and the info is non-empty; the
        // ";;;" leaves two empty fields between the BSSID and it.
        if (telephonyHelper != null) {
            String apnAndPort = NetworkHelper.getApnInfo(payContext, context);
            String extraInfo = NetworkHelper.buildExtraInfo(payContext, context, TelephonyHelper.getInstance(context).getSubscriberId(), apnAndPort);
            if (!TextUtils.isEmpty(extraInfo)) {
                sb.append(";;;");
                sb.append(extraInfo);
            }
        }
        // Closes the parenthesis that the base segment opened.
        sb.append(")");
        return sb.toString();
    }

    public String getServerAgent() {
        return this.serverAgent;
    }

    /**
     * Constant value for the SDK flag field of the agent string.
     */
    public static String getSdkFlag() {
        return "1";
    }

    /**
     * Two "-1" values joined by ";", so together they fill two fields of the agent string.
     */
    public static String getPlaceholderCell() {
        return "-1" + ";" + "-1";
    }
}
