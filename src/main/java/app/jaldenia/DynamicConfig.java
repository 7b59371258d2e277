/*
 * Holds remotely delivered switches and limits in one shared instance. getInstance creates it and
 * at once loads the encrypted cached JSON, so the last saved values replace the built-in defaults.
 * fetchConfig runs a ConfigRequester either on a new thread or through a blocking, time-limited
 * runner. The response body passes through handleResponse into parseConfig, and saveConfig then
 * writes toJson back to the encrypted cache. parseConfig and toJson use the same keys, so a field
 * added to one must be added to the other to survive a restart.
 */
package app.jaldenia;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import statistic.BizLogger;

import app.helper.ConfigStore;
import app.helper.Logger;
import app.helper.SecurePrefs;
import app.helper.SystemUtils;

import sdk.AppHolder;
import sdk.PayContext;

import request.ConfigRequester;
import response.ConfigResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动态配置管理
 */
public final class DynamicConfig {

    public static final String TAG = "DynCon";

    public static DynamicConfig instance;
    public static final String DEFAULT_URL = "https://h5.m.taobao.com/mlapp/olist.html";
    public static final int DEFAULT_TIMEOUT = 10000;
    /**
     * Raw value from the config; getTimeout clamps it to the range 1000 to 20000 when it is read.
     */
    public int timeout = DEFAULT_TIMEOUT;

    public static final String TIMEOUT_KEY = "timeout";
    public static final int DEFAULT_QUERY_INTERVAL = 10;

    public static final String H5_DEGRADE_KEY = "h5_port_degrade";
    public boolean h5PortDegrade = false;

    public static final String ST_SDK_CONFIG_KEY = "st_sdk_config";
    public static final String TBRETURL_KEY = "tbreturl";
    public static final String LAUNCH_APP_SWITCH_KEY = "launchAppSwitch";
    public static final String QUERY_INTERVAL_KEY = "configQueryInterval";
    public static final String DEG_LOG_KEY = "deg_log_mcgw";
    public static final String PREV_JUMP_KEY = "prev_jump_dual";
    public static final String DEG_START_SRV_KEY = "deg_start_srv_first";
    public static final String USE_SC_ONLY_KEY = "use_sc_only";
    public static final String RETRY_AIDL_KEY = "retry_aidl_activity_not_start";

    /**
     * Replaced by the tbreturl value from the config, trimmed of surrounding whitespace.
     */
    public String tbReturnUrl = DEFAULT_URL;
    public static final String SKIP_TRANS_KEY = "skip_trans";
    public static final String START_TRANS_KEY = "start_trans";
    public static final String UP_BEFORE_PAY_KEY = "up_before_pay";
    public static final String LCK_K_KEY = "lck_k";

    public static final String LCK_K_DEFAULT = "";
    public static final int DEFAULT_DELAY_MS = 1000;
    public int queryInterval = DEFAULT_QUERY_INTERVAL;
    public static final String GET_OA_ID_KEY = "get_oa_id";
    public static final String CFG_MAX_TIME_KEY = "cfg_max_time";
    public static final String SCHEME_PAY_KEY = "scheme_pay_2";
    public static final String USE_SC_LCK_KEY = "use_sc_lck_a";
    public static final String BIND_WITH_START_KEY = "bind_with_startActivity";
    public static final String BIND_USE_IMP_KEY = "bind_use_imp";
    public static final String NOTIFY_FAIL_APP_KEY = "notifyFailApp";
    public static final String INTERCEPT_BATCH_KEY = "intercept_batch";
    public static final String UTDID_FACTOR_KEY = "utdid_factor";
    /**
     * Encrypted preferences key under which the whole serialized config is cached.
     */
    public static final String CONFIG_KEY = "alipay_cashier_dynamic_config";

    public static final String RETRY_BND_KEY = "retry_bnd_once";
    public boolean bindUseImp = false;
    public boolean fetchFlag = false;
    public boolean retryBndOnce = false;
    public boolean skipTrans = false;
    public boolean useScLckA = false;
    public boolean retryAidlActivityNotStart = false;
    /**
     * Time limit that fetchConfig passes to runWithTimeout when a caller waits for the result.
     */
    public int cfgMaxTime = 1000;
    public boolean notifyFailApp = false;
    public boolean getOaId = true;
    public boolean schemePay2 = true;
    public boolean interceptBatch = true;
    public boolean degLogMcgw = false;
    public boolean degStartSrvFirst = true;
    public boolean prevJumpDual = true;
    public boolean startTrans = false;
    public boolean upBeforePay = true;
    /**
     * -1 means not yet determined. loadCache restores a stored bucket, and isInBucket computes one
     * if the value is still -1.
     */
    public int bucket = -1;
    public static final int MAX_TIMEOUT = 20000;
    public String useScOnly = "";
    public String lckK = LCK_K_DEFAULT;
    public String bindWithStartActivity = "";

    /**
     * Null when the config has no array under this key.
     */
    public List<AppSwitch> launchAppSwitch = null;
    public JSONObject apArgs;

    /**
     * The first call builds the instance and loads the cache before returning it.
     */
    public static DynamicConfig getInstance() {
        if (instance == null) {
            instance = new DynamicConfig();
            instance.loadCache();
        }
        return instance;
    }

    /**
     * Overwrites every field. A key missing from json resets its field to the default given here,
     * not to the previous value. Only the URL is trimmed, and a missing or non-array switch entry
     * leaves the list null.
     */
    public final void parseConfig(JSONObject json) {
        timeout = json.optInt(TIMEOUT_KEY, DEFAULT_TIMEOUT);
        h5PortDegrade = json.optBoolean(H5_DEGRADE_KEY, false);
        tbReturnUrl = json.optString(TBRETURL_KEY, DEFAULT_URL).trim();
        queryInterval = json.optInt(QUERY_INTERVAL_KEY, DEFAULT_QUERY_INTERVAL);
        launchAppSwitch = AppSwitch.parseList(json.optJSONArray(LAUNCH_APP_SWITCH_KEY));
        schemePay2 = json.optBoolean(SCHEME_PAY_KEY, true);
        interceptBatch = json.optBoolean(INTERCEPT_BATCH_KEY, true);
        degLogMcgw = json.optBoolean(DEG_LOG_KEY, false);
        degStartSrvFirst = json.optBoolean(DEG_START_SRV_KEY, true);
        prevJumpDual = json.optBoolean(PREV_JUMP_KEY, true);
        useScOnly = json.optString(USE_SC_ONLY_KEY, "");
        bindUseImp = json.optBoolean(BIND_USE_IMP_KEY, false);
        retryBndOnce = json.optBoolean(RETRY_BND_KEY, false);
        skipTrans = json.optBoolean(SKIP_TRANS_KEY, false);
        startTrans = json.optBoolean(START_TRANS_KEY, false);
        upBeforePay = json.optBoolean(UP_BEFORE_PAY_KEY, true);
        useScLckA = json.optBoolean(USE_SC_LCK_KEY, false);
        lckK = json.optString(LCK_K_KEY, LCK_K_DEFAULT);
        retryAidlActivityNotStart = json.optBoolean(RETRY_AIDL_KEY, false);
        notifyFailApp = json.optBoolean(NOTIFY_FAIL_APP_KEY, false);
        bindWithStartActivity = json.optString(BIND_WITH_START_KEY, "");
        // Falls back to DEFAULT_DELAY_MS, which equals the field's initial value of 1000.
        cfgMaxTime = json.optInt(CFG_MAX_TIME_KEY, DynamicConfig.DEFAULT_DELAY_MS);
        getOaId = json.optBoolean(GET_OA_ID_KEY, true);
        apArgs = json.optJSONObject("ap_args");
    }

    /**
     * Values are read through the getters, so an out-of-range timeout is saved as the default: a
     * parsed 500 is cached as 10000. A null switch list or a null ap_args leaves its key out, and
     * reading the cache back yields null again.
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put(TIMEOUT_KEY, getTimeout());
        json.put(H5_DEGRADE_KEY, isH5PortDegrade());
        json.put(TBRETURL_KEY, getTbReturnUrl());
        json.put(QUERY_INTERVAL_KEY, getQueryInterval());
        json.put(LAUNCH_APP_SWITCH_KEY, AppSwitch.toJsonArray(getLaunchAppSwitch()));
        json.put(SCHEME_PAY_KEY, isSchemePay2());
        json.put(INTERCEPT_BATCH_KEY, isInterceptBatch());
        json.put(DEG_LOG_KEY, isDegLogMcgw());
        json.put(DEG_START_SRV_KEY, isDegStartSrvFirst());
        json.put(PREV_JUMP_KEY, isPrevJumpDual());
        json.put(USE_SC_ONLY_KEY, getUseScOnly());
        json.put(BIND_USE_IMP_KEY, getBindUseImp());
        json.put(RETRY_BND_KEY, isRetryBndOnce());
        json.put(SKIP_TRANS_KEY, isSkipTrans());
        json.put(START_TRANS_KEY, isStartTrans());
        json.put(UP_BEFORE_PAY_KEY, isUpBeforePay());
        json.put(USE_SC_LCK_KEY, isUseScLckA());
        json.put(LCK_K_KEY, getLckK());
        json.put(BIND_WITH_START_KEY, getBindWithStartActivity());
        json.put(RETRY_AIDL_KEY, isRetryAidlActivityNotStart());
        json.put(CFG_MAX_TIME_KEY, getCfgMaxTime());
        json.put(GET_OA_ID_KEY, isGetOaId());
        json.put(NOTIFY_FAIL_APP_KEY, isNotifyFailApp());
        json.put("ap_args", getApArgs());
        return json;
    }

    /**
     * A null or empty string leaves all fields untouched; malformed JSON is logged and also
     * changes nothing.
     */
    public final void parseJson(String configStr) {
        if (TextUtils.isEmpty(configStr)) {
            return;
        }
        try {
            parseConfig(new JSONObject(configStr));
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * Serializes the current fields and stores them encrypted under CONFIG_KEY; any failure is
     * logged, and the earlier cache stays in place.
     */
    public final void saveConfig(PayContext payContext) {
        try {
            JSONObject json = toJson();
            SecurePrefs.putEncryptedString(payContext, AppHolder.getInstance().getContext(), CONFIG_KEY, json.toString());
        } catch (Exception e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * Builds the Runnable that both fetch paths run. It requests the config, applies the body,
     * saves with the default PayContext and logs an "offcfg" event carrying waitForResult and
     * source. A null result skips the apply, the save and the event.
     */
    private Runnable buildConfigTask(final PayContext payContext, final Context context, final boolean waitForResult, final int source) {
        return new Runnable() {

            @Override
            public void run() {
                try {
                    ConfigRequester requester = new ConfigRequester();
                    ConfigResult result = requester.request(payContext, context);
                    if (result != null) {
                        applyConfig(DynamicConfig.this, payContext, result.getBody());
                        // The save runs even when the body held no config object, rewriting the
                        // cache with the current field values.
                        saveTo(DynamicConfig.this, PayContext.getDefault());
                        BizLogger.logEvent(payContext, "biz", "offcfg|" + waitForResult + "|" + source);
                    }
                } catch (Throwable e) {
                    Logger.logThrowable(e);
                }
            }
        };
    }

    /**
     * Logs an "oncfg" event first. Without waiting, or when called on the main thread, the task
     * runs on a new named thread and the method returns at once, so the main thread never blocks.
     * Otherwise the caller waits up to getCfgMaxTime through runWithTimeout. A false result is
     * logged together with the limit used.
     */
    public void fetchConfig(final PayContext payContext, final Context context, final boolean waitForResult, final int source) {
        BizLogger.logEvent(payContext, "biz", "oncfg|" + waitForResult + "|" + source);
        if (!waitForResult || SystemUtils.isMainThread()) {
            final Thread oThread = new Thread(buildConfigTask(payContext, context, waitForResult, source));
            oThread.setName("AlipayDCP");
            oThread.start();
            return;
        }
        final Runnable task = buildConfigTask(payContext, context, waitForResult, source);
        final int maxTime = getCfgMaxTime();
        final boolean uploaded = SystemUtils.runWithTimeout(maxTime, task, "AlipayDCPBlok");
        if (!uploaded) {
            BizLogger.logError(payContext, "biz", "LogAppFetchConfigTimeout", "" + maxTime);
        }
    }

    /**
     * Reads the fields from the "st_sdk_config" object of the response. That object and the one
     * from ConfigStore.getApConfig go to ConfigStore.saveConfig before parsing, even when the
     * first is null. Without that object the fields keep their values. Any exception is logged.
     */
    public final void handleResponse(PayContext payContext, String responseString) {
        if (TextUtils.isEmpty(responseString)) {
            return;
        }
        try {
            JSONObject result = new JSONObject(responseString);
            JSONObject cfg = result.optJSONObject(ST_SDK_CONFIG_KEY);
            JSONObject apCfg = ConfigStore.getApConfig(payContext, result);
            ConfigStore.saveConfig(payContext, cfg, apCfg);
            if (cfg != null) {
                parseConfig(cfg);
            } else {
                Logger.logVerbose(TAG, "empty config");
            }
        } catch (Throwable e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * Returns true when this device's bucket is below i. On first use the bucket comes from
     * SystemUtils.getUtdidFactor and is stored encrypted, so the answer stays the same across
     * restarts. A bucket of 37 with i = 50 gives true; with i = 37 it gives false.
     */
    public boolean isInBucket(Context ctx, int i) {
        if (bucket == -1) {
            bucket = SystemUtils.getUtdidFactor();
            SecurePrefs.putEncryptedString(PayContext.getDefault(), ctx, UTDID_FACTOR_KEY, String.valueOf(bucket));
        }
        return bucket < i;
    }

    /**
     * @return current timeout setting
     */
    public int getTimeout() {
        // Accepts 1000 to 20000 inclusive: 500 or 25000 yields 10000, while 15000 yields 15000.
        // Each call logs the value it chose.
        if (timeout < 1000 || timeout > MAX_TIMEOUT) {
            Logger.logInfo(TAG, "time(def) = " + DEFAULT_TIMEOUT);
            return DEFAULT_TIMEOUT;
        } else {
            Logger.logInfo(TAG, "time = " + timeout);
            return timeout;
        }
    }

    /**
     * Reads the cached config and the stored bucket. An unparseable bucket leaves the field as it
     * was (-1 on a new instance). A missing config string keeps the defaults, because parseJson
     * skips empty input.
     */
    public void loadCache() {
        Context context = AppHolder.getInstance().getContext();
        String json = SecurePrefs.getEncryptedString(PayContext.getDefault(), context, CONFIG_KEY, null);
        String bucketStr = SecurePrefs.getEncryptedString(PayContext.getDefault(), context, UTDID_FACTOR_KEY, "-1");
        try {
            bucket = Integer.parseInt(bucketStr);
        } catch (Exception ignore) {
        }
        parseJson(json);
    }

    /**
     * @param dynamicConfig 对象本身
     * @param payContext    上下文
     */
    public static void saveTo(DynamicConfig dynamicConfig, PayContext payContext) {
        // Static entry point that the fetch Runnable calls to persist this instance.
        dynamicConfig.saveConfig(payContext);
    }

    public static void applyConfig(DynamicConfig dynamicConfig, PayContext payContext, String str) {
        // Static entry point that the fetch Runnable calls to apply a response body.
        dynamicConfig.handleResponse(payContext, str);
    }

    public JSONObject getApArgs() {
        return apArgs;
    }

    /**
     * fetchFlag is only assigned here; parseConfig and toJson do not touch it.
     */
    public void setFetchFlag(boolean flag) {
        fetchFlag = flag;
    }

    public boolean getBindUseImp() {
        return bindUseImp;
    }

    public int getQueryInterval() {
        return queryInterval;
    }

    public String getBindWithStartActivity() {
        return bindWithStartActivity;
    }

    public boolean isDegLogMcgw() {
        return degLogMcgw;
    }

    public boolean isDegStartSrvFirst() {
        return degStartSrvFirst;
    }

    public boolean isInterceptBatch() {
        return interceptBatch;
    }

    public String getUseScOnly() {
        return useScOnly;
    }

    public boolean isSchemePay2() {
        return schemePay2;
    }

    public boolean isRetryBndOnce() {
        return retryBndOnce;
    }

    public String getLckK() {
        return lckK;
    }

    public List<AppSwitch> getLaunchAppSwitch() {
        return launchAppSwitch;
    }

    /**
     * One entry of the launch switch list: a package name, a version code and a pk string,
     * serialized under the keys pn, v and pk.
     */
    public static final class AppSwitch {

        private static final String PN_KEY = "pn";
        private static final String V_KEY = "v";

        public final String packageName;
        public final int versionCode;
        public final String packageKey;

        public AppSwitch(String pn, int v, String pk) {
            this.packageName = pn;
            this.versionCode = v;
            this.packageKey = pk;
        }

        /**
         * A null array gives null, not an empty list. Elements that are not JSON objects are
         * skipped, so the list can be shorter than the array.
         */
        public static List<AppSwitch> parseList(JSONArray array) {
            if (array == null) {
                return null;
            }
            ArrayList<AppSwitch> switchList = new ArrayList<>();
            int numSwitch = array.length();
            for (int i = 0; i < numSwitch; ++i) {
                AppSwitch appSwitch = AppSwitch.parse(array.optJSONObject(i));
                if (appSwitch != null) {
                    switchList.add(appSwitch);
                }
            }
            return switchList;
        }

        /**
         * A null list gives null; otherwise each entry is converted through toJson in list order.
         */
        public static JSONArray toJsonArray(List<AppSwitch> list) {
            if (list == null) {
                return null;
            }
            JSONArray array = new JSONArray();
            for (AppSwitch appSwitch : list) {
                array.put(AppSwitch.toJson(appSwitch));
            }
            return array;
        }

        /**
         * A missing pn or pk becomes an empty string, and a missing or non-numeric v becomes 0.
         */
        public static AppSwitch parse(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            String pn = jsonObject.optString(PN_KEY);
            int v = jsonObject.optInt(V_KEY, 0);
            String pk = jsonObject.optString(AppSwitch.PK_KEY);
            return new AppSwitch(pn, v, pk);
        }

        /**
         * Returns null for null input, or after logging when a put throws.
         */
        public static JSONObject toJson(AppSwitch appSwitch) {
            if (appSwitch == null) {
                return null;
            }
            try {
                return new JSONObject()
                        .put(PN_KEY, appSwitch.packageName)
                        .put(V_KEY, appSwitch.versionCode)
                        .put(AppSwitch.PK_KEY, appSwitch.packageKey);
            } catch (JSONException e) {
                Logger.logThrowable(e);
                return null;
            }
        }

        private static final String PK_KEY = "pk";

        @Override
        public String toString() {
            // Prints the JSON form, or "null" when toJson returns null.
            return String.valueOf(AppSwitch.toJson(this));
        }
    }

    public boolean isPrevJumpDual() {
        return prevJumpDual;
    }

    public boolean isSkipTrans() {
        return skipTrans;
    }

    public boolean isUseScLckA() {
        return useScLckA;
    }

    public String getTbReturnUrl() {
        return tbReturnUrl;
    }

    public boolean isUpBeforePay() {
        return upBeforePay;
    }

    public boolean isNotifyFailApp() {
        return notifyFailApp;
    }

    public boolean isGetOaId() {
        return getOaId;
    }

    public final int getCfgMaxTime() {
        return cfgMaxTime;
    }

    public boolean isH5PortDegrade() {
        return h5PortDegrade;
    }

    public boolean isRetryAidlActivityNotStart() {
        return retryAidlActivityNotStart;
    }

    public boolean isStartTrans() {
        return startTrans;
    }
}
