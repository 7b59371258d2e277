/*
 * Holds the user's notification preferences in memory, loaded from a JSON entry in the disk cache
 * via Gson. getNotifySettings loads them on first use. loadNotifySettings first sets every flag to
 * true as a default, then replaces the whole object with the cached copy when one exists.
 */
package app.core;

import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.belvinex.jiaoyou.model.UsersNotifySettingModel;

import com.google.gson.Gson;

public class NotifySettingsManager {
    /**
     * Null until the first load; after that getNotifySettings returns it without rereading the
     * cache.
     */
    public UsersNotifySettingModel notifySettings = null;
    public static NotifySettingsManager instance;

    public static synchronized NotifySettingsManager getInstance() {
        if (instance == null) {
            instance = new NotifySettingsManager();
        }
        return instance;
    }

    public UsersNotifySettingModel getNotifySettings() {
        if (notifySettings != null) {
            return notifySettings;
        } else {
            loadNotifySettings();
            return notifySettings;
        }
    }

    public void loadNotifySettings() {
        try {
            // Defaults are built only when nothing is loaded yet, so a repeat call keeps the
            // current object unless cached data replaces it.
            if (notifySettings == null) {
                notifySettings = new UsersNotifySettingModel();
                notifySettings.isNewMessageNotify = true;
                notifySettings.isNotifyShowDetails = true;
                notifySettings.isNotifySound = true;
                notifySettings.isNotifyShock = true;
                notifySettings.isPraiseNotify = true;
                notifySettings.isCommentNotify = true;
                notifySettings.isDynamicUpdateNotify = true;
                notifySettings.isForwardCollectionNotify = true;
            }

            String loginCache = CacheDiskUtils.getInstance().getString("users_notify_setting.json");
            // With no cached string, or when parsing throws (caught below), the defaults stay; a
            // parsed object replaces the defaults entirely rather than merging with them.
            if (!TextUtils.isEmpty(loginCache)) {
                UsersNotifySettingModel userInfo = new Gson().fromJson(loginCache, UsersNotifySettingModel.class);
                if (userInfo != null) {
                    notifySettings = userInfo;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
