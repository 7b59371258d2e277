/*
 * Reads values from the app's manifest meta-data and turns a channel string into a numeric channel
 * id. Each method prints and swallows its exceptions and falls back to a default: 1000 for the id,
 * 0 for ints and null for strings.
 */
package app.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

/**
 * 获取友盟的渠道ID
 */
public class ChannelUtils {

    public static final String CHANNEL_KEY = "UMENG_CHANNEL";

    /**
     * The id is the second underscore-separated part, so "abc_25" gives 25. A null or empty value
     * leaves 1000. So does a value with no underscore or a non-numeric part, because the exception
     * is caught.
     */
    public static int getChannelId() {
        int channelId = 1000;
        try {
            String channel = getMetaString(CHANNEL_KEY);
            if (channel == null || TextUtils.isEmpty(channel)) {
                channelId = 1000;
            } else {
                String[] parts = channel.split("_");
                channelId = Integer.parseInt(parts[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelId;
    }

    public static int getMetaInt(String metaKey) {
        int version = 0;
        try {
            ApplicationInfo ai = AppContextHolder.getInstance().getContext().getPackageManager().getApplicationInfo(AppUtils.getAppPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt gives 0 for an absent key. The int is boxed here and unboxed again by
            // the cast below.
            Object object = ai.metaData.getInt(metaKey);

            version = (int) object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    public static String getMetaString(String metaKey) {
        String value = null;
        try {
            ApplicationInfo ai = AppContextHolder.getInstance().getContext().getPackageManager().getApplicationInfo(AppUtils.getAppPackageName(), PackageManager.GET_META_DATA);
            Object object = ai.metaData.get(metaKey);

            value = String.valueOf(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
