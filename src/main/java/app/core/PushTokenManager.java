/*
 * Keeps the device's tokens for several push services in shared preferences and sends them all to
 * the server together. Each setter stores one token and calls uploadPushTokens, which sends only
 * once the static pushTokenModel holds a server record. refreshPushToken fetches that record first
 * when it is missing, and the fetch callback then uploads. Server replies to an upload replace
 * pushTokenModel. Tokens set before the first fetch stay in preferences and go out with the next
 * upload.
 */
package app.core;

import com.heytap.msp.push.HeytapPushManager;
import com.belvinex.jiaoyou.MyApplication;
import com.belvinex.jiaoyou.model.UsersPushTokenModel;
import com.belvinex.jiaoyou.net.GetUsersPushTokenRequest;
import com.belvinex.jiaoyou.net.UsersPushTokenUpdateRequest;

import prefs.PrefUtils;

public class PushTokenManager {
    /**
     * Static, so the static PushTokenUpdateRequest can write it; null means no server record yet
     * and uploads are skipped.
     */
    public static UsersPushTokenModel pushTokenModel;
    public static PushTokenManager instance;

    public static synchronized PushTokenManager getInstance() {
        if (instance == null) {
            instance = new PushTokenManager();
        }

        return instance;
    }

    /**
     * With no record it fetches one and uploads in the fetch callback; otherwise it uploads
     * directly.
     */
    public void refreshPushToken() {
        if (getPushTokenModel() == null) {
            new PushTokenFetchRequest().request();
        } else {
            uploadPushTokens();
        }
    }

    /**
     * Inner, non-static class so its callback can call uploadPushTokens on this manager; a null
     * response leaves the model null and nothing is uploaded.
     */
    public class PushTokenFetchRequest extends GetUsersPushTokenRequest {
        @Override
        public void onPostExecute(UsersPushTokenModel pushTokenModel) {
            if (pushTokenModel != null) {
                PushTokenManager.pushTokenModel = pushTokenModel;
                uploadPushTokens();
            }
        }
    }

    /**
     * Each setter writes one preference key and then uploads the full set, so several setter calls
     * in a row send several requests, each carrying every stored token.
     */
    public void setGetuiToken(String token) {
        PrefUtils.put(MyApplication.getInstance(), "getui", token);
        uploadPushTokens();
    }

    public void setHuaweiPushToken(String token) {
        PrefUtils.put(MyApplication.getInstance(), "huaweipush", token);
        uploadPushTokens();
    }

    public void setMiPushToken(String token) {
        PrefUtils.put(MyApplication.getInstance(), "mipush", token);
        uploadPushTokens();
    }

    public void setJPushToken(String token) {
        PrefUtils.put(MyApplication.getInstance(), "jpush", token);
        uploadPushTokens();
    }

    public void setMeizuPushToken(String token) {
        PrefUtils.put(MyApplication.getInstance(), "meizupush", token);
        uploadPushTokens();
    }

    /**
     * Builds a fresh model from the nine stored tokens rather than sending the fetched record; the
     * fetched record only decides whether sending happens.
     */
    public final void uploadPushTokens() {
        try {
            if (getPushTokenModel() != null) {
                UsersPushTokenModel pushTokenModel = new UsersPushTokenModel();
                pushTokenModel.umpush = getUmPushToken();
                pushTokenModel.getui = getGetuiToken();
                pushTokenModel.mipush = getMiPushToken();
                pushTokenModel.xgpush = getXgPushToken();
                pushTokenModel.huaweipush = getHuaweiPushToken();
                pushTokenModel.jpush = getJpushToken();
                pushTokenModel.opush = getOpushToken();
                pushTokenModel.vivopush = getVivoPushToken();
                pushTokenModel.meizupush = getMeizuPushToken();

                // Kept in its own try so a failing support check still lets the upload go out,
                // with isSupportOppo left at its default.
                try {
                    //检测是否支持oppo PUSH
                    pushTokenModel.isSupportOppo = HeytapPushManager.isSupportPush(Navigator.getInstance().getAppContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The reply is handled by PushTokenUpdateRequest, which stores it as the new
                // record.
                new PushTokenUpdateRequest().request(pushTokenModel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUmPushToken(String token) {
        PrefUtils.put(MyApplication.getInstance(), "umpush", token);
        uploadPushTokens();
    }

    public void setOpushToken(String token) {
        PrefUtils.put(MyApplication.getInstance(), "opush", token);
        uploadPushTokens();
    }

    public void setVivoPushToken(String token) {
        PrefUtils.put(MyApplication.getInstance(), "vivopush", token);
        uploadPushTokens();
    }

    public void setXgPushToken(String token) {
        PrefUtils.put(MyApplication.getInstance(), "xgpush", token);
        uploadPushTokens();
    }

    /**
     * Static nested class that writes the shared static field; a null reply keeps the previous
     * record.
     */
    public static class PushTokenUpdateRequest extends UsersPushTokenUpdateRequest {
        @Override
        public void onPostExecute(UsersPushTokenModel result) {
            if (result != null) {
                pushTokenModel = result;
            }
        }
    }

    public final UsersPushTokenModel getPushTokenModel() {
        return pushTokenModel;
    }

    //vivopush
    public String getVivoPushToken() {
        // Each getter reads the same preference key its setter writes, so the two key strings must
        // stay identical.
        return PrefUtils.get(MyApplication.getInstance(), "vivopush");
    }

    //meizupush
    public String getMeizuPushToken() {
        return PrefUtils.get(MyApplication.getInstance(), "meizupush");
    }

    //jpush
    public String getJpushToken() {
        return PrefUtils.get(MyApplication.getInstance(), "jpush");
    }

    //umpush
    public String getUmPushToken() {
        return PrefUtils.get(MyApplication.getInstance(), "umpush");
    }

    //xgpush
    public String getXgPushToken() {
        return PrefUtils.get(MyApplication.getInstance(), "xgpush");
    }

    //mipush
    public String getMiPushToken() {
        return PrefUtils.get(MyApplication.getInstance(), "mipush");
    }

    //getui
    public String getGetuiToken() {
        return PrefUtils.get(MyApplication.getInstance(), "getui");
    }

    //huawei
    public String getHuaweiPushToken() {
        return PrefUtils.get(MyApplication.getInstance(), "huaweipush");
    }

    //oppo
    public String getOpushToken() {
        return PrefUtils.get(MyApplication.getInstance(), "opush");
    }
}
