/*
 * Reads the ap_config part from a config response, and saves the SDK config and ap config parts
 * encrypted through SecurePrefs, using the application context from AppHolder.
 */
package app.helper;

import android.content.Context;

import org.json.JSONObject;

import sdk.AppHolder;
import sdk.PayContext;

/** Keeps the last received payment-SDK config parts ("st_sdk_config" and "ap_config"), encrypted. */
public final class ConfigStore {

    public static final String AP_CONFIG_KEY = "ap_config";
    public static final String SAVED_SDK_CONFIG_KEY = "saved_st_sdk_config";
    public static final String SAVED_AP_CONFIG_KEY = "saved_ap_config";

    private ConfigStore() {
    }

    public static JSONObject getApConfig(PayContext payContext, JSONObject response) {
        // Null when there is no response, or when the key is absent or its value is not a JSON
        // object.
        return response == null ? null : response.optJSONObject(AP_CONFIG_KEY);
    }

    public static void saveConfig(PayContext payContext, JSONObject sdkConfig, JSONObject apConfig) {
        Context context = AppHolder.getInstance().getContext();
        // Each part is written only when present; a null part leaves its earlier saved value
        // untouched.
        if (sdkConfig != null) {
            // Stored as the JSON text of the object.
            SecurePrefs.putEncryptedString(payContext, context, SAVED_SDK_CONFIG_KEY, sdkConfig.toString());
        }
        if (apConfig != null) {
            SecurePrefs.putEncryptedString(payContext, context, SAVED_AP_CONFIG_KEY, apConfig.toString());
        }
    }
}
