/*
 * Names the connection kinds as the lowercase strings put in the payment SDK user agent, and maps
 * a cellular subtype code to its generation.
 */
package app.helper;

import android.telephony.TelephonyManager;

/** Connection kind reported in the payment-SDK user agent. */
public enum NetworkType {
    NONE("none"), WIFI("wifi"), MOBILE_2G("2g"), MOBILE_3G("3g"), MOBILE_4G("4g"), MOBILE_5G("5g"), MOBILE("mobile");

    /**
     * The string reported for this kind, for example "4g" for MOBILE_4G.
     */
    private final String name;

    NetworkType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Maps a TelephonyManager NETWORK_TYPE_* subtype to its generation. */
    public static NetworkType fromSubtype(int subtype) {
        // Only cellular kinds come out of this switch; it never returns NONE or WIFI.
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return MOBILE_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return MOBILE_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return MOBILE_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return MOBILE_5G;
            // Any subtype not listed above, NETWORK_TYPE_UNKNOWN for example, falls back to the
            // generic MOBILE.
            default:
                return MOBILE;
        }
    }
}
