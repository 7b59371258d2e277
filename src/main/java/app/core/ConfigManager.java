/*
 * Caches a ConfigModel in a static field and as JSON under "config.json", with its last sync time
 * stored in preferences. refresh first loads any cached copy, then sends a ConfigRequest when that
 * copy is over ten minutes old or missing. The response is stored through saveConfig. getConfig
 * never returns null, falling back to an empty ConfigModel.
 */
package app.core;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.belvinex.jiaoyou.MyApplication;
import com.belvinex.jiaoyou.model.ConfigModel;
import com.belvinex.jiaoyou.net.AppConfigRequest;

import com.google.gson.Gson;

import prefs.PrefUtils;

public class ConfigManager {
    public static ConfigManager instance;
    public static ConfigModel config;

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    // 刷新配置
    public void refresh() {
        try {
            String json = CacheDiskUtils.getInstance().getString("config.json");
            if (!TextUtils.isEmpty(json)) {
                // Loading first lets callers read cached values while the request is still
                // running.
                loadFromCache();
            }
            long time = PrefUtils.getLong(MyApplication.getInstance(), "config_syn_time");
            // 600000 ms is ten minutes; a sync 11 minutes ago triggers a request, one 5 minutes
            // ago does not.
            boolean expired = System.currentTimeMillis() - time > 600000;
            if (expired || TextUtils.isEmpty(json)) {
                new ConfigRequest().request();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取配置
    public ConfigModel getConfig() {
        if (config == null) {
            loadFromCache();
            if (config == null) {
                // The default model is stored in config, so later calls no longer read the disk;
                // only setConfig or saveConfig replace it.
                config = new ConfigModel();
            }
        }
        return config;
    }

    // 保存配置
    public final void saveConfig(ConfigModel configModel) {
        try {
            if (configModel != null) {
                long time = System.currentTimeMillis();
                PrefUtils.putLong(MyApplication.getInstance(), "config_syn_time", time);
                String json = new Gson().toJson(configModel);
                // If this write throws, the sync time is already updated but setConfig below is
                // skipped, leaving memory unchanged.
                CacheDiskUtils.getInstance().put("config.json", json);
                setConfig(configModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 从缓存加载
    public final void loadFromCache() {
        try {
            String json = CacheDiskUtils.getInstance().getString("config.json");
            if (!TextUtils.isEmpty(json)) {
                ConfigModel configModel = new Gson().fromJson(json, ConfigModel.class);
                setConfig(configModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 设置配置
    public final void setConfig(ConfigModel configModel) {
        if (configModel != null) {
            // A null model is ignored, keeping the previous config.
            config = configModel;
        }
    }

    /**
     * No error handler is overridden, so a failed request leaves the current config and is not
     * retried.
     */
    public class ConfigRequest extends AppConfigRequest {
        @Override
        public void onPostExecute(ConfigModel configModel) {
            saveConfig(configModel);
        }
    }
}
