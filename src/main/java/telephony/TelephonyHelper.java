/*
 * Keeps one process-wide wrapper around the system telephony service and reads the subscriber id
 * and the network operator code from it. When the service or a value is missing, it returns an
 * empty string instead of null.
 */
package telephony;

import android.content.Context;
import android.telephony.TelephonyManager;

/** SIM facts for the payment-SDK user agent; values the app may not read come back empty. */
public final class TelephonyHelper {

    private static TelephonyHelper instance;

    private final TelephonyManager telephonyManager;

    private TelephonyHelper(Context context) {
        // Taking the application context means the cached singleton never holds on to an activity
        // passed in as the context.
        telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static synchronized TelephonyHelper getInstance(Context context) {
        if (instance == null) {
            instance = new TelephonyHelper(context);
        }
        return instance;
    }

    public String getSubscriberId() {
        try {
            // A null manager is treated the same as a missing id, so callers always get a non-null
            // string.
            String id = telephonyManager == null ? null : telephonyManager.getSubscriberId();
            return id == null ? "" : id;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** The serving network's MCC+MNC. */
    public String getServerAgent() {
        String operator = telephonyManager == null ? null : telephonyManager.getNetworkOperator();
        return operator == null ? "" : operator;
    }
}
