// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): PhoneNumberAuthHelper.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

// No carrier one-tap login here: the environment check and every token request answer onTokenFailed (code 600007),
// so the app falls back to its own phone login.
public class PhoneNumberAuthHelper {
    public static final String CODE_ENV_UNAVAILABLE = "600007";
    private static PhoneNumberAuthHelper instance;
    private final PnsReporter reporter = new PnsReporter();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener tokenListener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig authUIConfig;
    private AuthRegisterXmlConfig xmlConfig;
    private String sdkInfo;
    private boolean protocolChecked;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.setAuthListener(listener);
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthListener(TokenResultListener listener) {
        tokenListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        authUIConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void checkEnvAvailable(int type) {
        fail();
    }

    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    private void fail() {
        final TokenResultListener listener = tokenListener;
        if (listener == null) return;
        String ret;
        try {
            ret = new JSONObject().put("code", CODE_ENV_UNAVAILABLE).put("msg", "number auth not available").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> listener.onTokenFailed(ret));
    }

    /**
     * Does nothing here, whereas the SDK hides the loading indicator on its login page, which this
     * stub never shows.
     */
    public void hideLoginLoading() {
    }

    /**
     * Does nothing here, whereas the SDK closes its one-tap login page.
     */
    public void quitLoginPage() {
    }

    public void setProtocolChecked(boolean checked) {
        protocolChecked = checked;
    }

    /**
     * Always an empty string here, whereas the SDK reports the carrier of the current SIM.
     */
    public String getCurrentCarrierName() {
        return "";
    }
}
