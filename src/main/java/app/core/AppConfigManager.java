/*
 * Keeps one app-wide set of third-party ids and keys in a static AppInfoModel, read lazily from a
 * JSON disk cache under "app_config.json". refresh either reuses that cache or sends an
 * AppInfoRequest, which it does when the sync time stored in preferences is more than three
 * minutes old or the cache is empty. A successful response passes through saveAppInfo, which
 * updates memory, the sync time and the disk copy. A failed request schedules another 500 ms later
 * until MAX_RETRY_COUNT requests have been sent. Each key getter returns an empty string when the
 * model or that field is missing.
 */
package app.core;

import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.belvinex.jiaoyou.MyApplication;
import com.belvinex.jiaoyou.model.AppInfoModel;
import com.belvinex.jiaoyou.net.AppConfigInfoRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import com.google.gson.Gson;

import prefs.PrefUtils;

import okhttp3.Call;

/**
 * @Description:  APP配置管理类
 */
public class AppConfigManager {
    /**
     * Static, so every instance shares it, although setAppInfo writes it through this; it stays
     * null until a cache load or a saved response fills it.
     */
    public static AppInfoModel appInfo;
    public static AppConfigManager instance;
    /**
     * Counts every AppInfoRequest sent since the last success, the first one included, so
     * MAX_RETRY_COUNT bounds each run of failed requests.
     */
    public int retryCount = 0;

    /**
     * Lazily creates the single shared manager; synchronized so two threads cannot each create
     * one.
     */
    public static synchronized AppConfigManager getInstance() {
        if (instance == null) {
            instance = new AppConfigManager();
        }
        return instance;
    }


    /** 微信的APPID */
    public String getWxAppid2(){
        // While appInfo is still null, each getAppInfo call here tries the disk cache again, so
        // one getter call can read the disk up to three times.
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getWxAppid())) {
            return getAppInfo().getWxAppid();
        }
        return "";
    }

    /** 阿里认证API密钥 */
    public String getAliyunPhoneAuthSecretkey2(){
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getAliyunPhoneAuthSecretkey())) {
            return getAppInfo().getAliyunPhoneAuthSecretkey();
        }
        return "";
    }

    /** 是否有阿里认证密钥 */
    public boolean hasAliyunPhoneAuthSecretkey(){
        // False in exactly the cases where getAliyunPhoneAuthSecretkey2 falls back to an empty
        // string.
        return getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getAliyunPhoneAuthSecretkey());
    }

    /** 是否有微信的APPID */
    public boolean hasWxAppid(){
        return getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getWxAppid());
    }

    /** 小米的APPKEY */
    public String getMiAppkey2(){
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getMiAppkey())) {
            return getAppInfo().getMiAppkey();
        }
        return "";
    }

    /** 小米的APPID */
    public String getMiAppid2(){
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getMiAppid())) {
            return getAppInfo().getMiAppid();
        }
        return "";
    }

    /** 华为的APPID */
    public String getHuaweiAppid2(){
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getHuaweiAppid())) {
            return getAppInfo().getHuaweiAppid();
        }
        return "";
    }

    /** oppo的APPKEY */
    public String getOppoAppkey2(){
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getOppoAppkey())) {
            return getAppInfo().getOppoAppkey();
        }
        return "";
    }

    /** oppo的APPSECRET */
    public String getOppoAppsecret2(){
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getOppoAppsecret())) {
            return getAppInfo().getOppoAppsecret();
        }
        return "";
    }

    /** 友盟APPKEY */
    public String getUmengAppkey2(){
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getUmengAppkey())) {
            return getAppInfo().getUmengAppkey();
        }
        return "";
    }

    /**
     * Can still return null when the cache is empty or fails to parse, so callers must check.
     */
    public AppInfoModel getAppInfo() {
        if (appInfo == null) {
            loadFromCache();
        }
        return appInfo;
    }

    // 刷新配置
    public void refresh() {
        try {
            long lastTime = PrefUtils.getLong(MyApplication.getInstance(), "app_config_info_syn_time");
            // 3 * 60 * 1000 = 180000 ms; for example, a sync 200000 ms ago is stale and triggers a
            // request, one 100000 ms ago is not.
            boolean syn = System.currentTimeMillis() - lastTime > 3 * 60 * 1000;
            String json = CacheDiskUtils.getInstance().getString("app_config.json");
            // On the request path the cache is not loaded here; appInfo keeps its current value
            // until the response arrives.
            if (syn || TextUtils.isEmpty(json)) {
                new AppInfoRequest().request();
            } else {
                loadFromCache();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadFromCache() {
        try {
            // Parse errors are caught below and leave appInfo unchanged.
            String json = CacheDiskUtils.getInstance().getString("app_config.json");
            if (!TextUtils.isEmpty(json)) {
                AppInfoModel appInfoModel = new Gson().fromJson(json, AppInfoModel.class);
                setAppInfo(appInfoModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveAppInfo(AppInfoModel appInfo) {
        try {
            // A null response changes nothing, so neither the sync time nor the disk copy moves.
            if (appInfo != null) {
                // Memory is updated first, so getters see the new values even if the disk write
                // later throws.
                setAppInfo(appInfo);
                long time = System.currentTimeMillis();
                PrefUtils.putLong(MyApplication.getInstance(), "app_config_info_syn_time", time);
                String json = new Gson().toJson(appInfo);
                CacheDiskUtils.getInstance().put("app_config.json", json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setAppInfo(AppInfoModel appInfo) {
        if (appInfo != null) {
            // Null is ignored, so a previously loaded model is never cleared.
            this.appInfo = appInfo;
        }
    }

    public final void scheduleRetry() {
        // Example: the first request raises retryCount to 1; after the fifth failure it is 5, this
        // test fails, and retrying stops.
        if (retryCount < MAX_RETRY_COUNT) {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, usually the main thread.
            new Handler().postDelayed(this::requestAppInfo, 500);
        }
    }

    private void requestAppInfo() {
        new AppInfoRequest().request();
    }

    public class AppInfoRequest extends AppConfigInfoRequest {
        @Override
        public Call request() {
            // Counted before sending, so a request whose send throws is still counted.
            retryCount++;
            return super.request();
        }

        @Override
        public void onPostExecute(AppInfoModel appInfo) {
            // Reset before saving, so the next failed run again gets the full retry budget.
            retryCount = 0;
            saveAppInfo(appInfo);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            scheduleRetry();
        }
    }

    public static final int MAX_RETRY_COUNT = 5;
}
