package chat;

import com.belvinex.tim.TIMClient;
import com.belvinex.tim.TIMHostFetcher;
import com.belvinex.tim.TIMTokenFetcher;
import com.belvinex.tim.listener.TIMOnlineStatusListener;
import com.belvinex.tim.manager.TIManager;
import com.belvinex.tim.model.TIMOnlineStatusResult;
import com.belvinex.jiaoyou.net.base.MyOkHttp;
import com.blankj.utilcode.util.AppUtils;

import app.model.holder.ConnectStatusHolder;
import eventbus.EventBusHelper;
import okhttp3.Response;

/**
 * Runs the IM client for the logged-in account: UserSession starts it on every saved login and
 * stops it when the session is cleared. The bind token and the socket address come from the app's
 * server (im/token, im/host; the session header names the account), and connection changes reach
 * the screens as ConnectStatusHolder.
 */
public class ChatClient implements TIMTokenFetcher, TIMHostFetcher, TIMOnlineStatusListener {
    public static final String TOKEN_URL = "https://www.apiv1.example/im/token";
    public static final String HOST_URL = "https://www.apiv1.example/im/host";

    /** Creates, registers and logs in the client for uid, unless it is already running for uid. */
    public static synchronized void login(int uid) {
        if (uid <= 0) {
            return;
        }
        TIMClient current = TIManager.getInstance().getImClient();
        if (current != null && current.getAppAccount().equals(String.valueOf(uid)) && TIManager.getInstance().isPermitAutoLogin()) {
            return;
        }
        if (current != null) {
            current.destroy();
        }
        ChatClient callbacks = new ChatClient();
        TIMClient client = TIMClient.newInstance(AppUtils.getAppPackageName(), String.valueOf(uid));
        client.addTokenFetcher(callbacks);
        client.addHostFetcher(callbacks);
        client.addOnlineStatusListener(callbacks);
        client.addMessageListener(MessageReceiver.getInstance());
        client.login();
    }

    public static synchronized void logout() {
        TIMClient current = TIManager.getInstance().getImClient();
        if (current != null) {
            current.destroy();
        }
    }

    @Override
    public String fetchToken() {
        return get(TOKEN_URL);
    }

    @Override
    public String fetchHost() {
        return get(HOST_URL);
    }

    @Override
    public void statusChange(TIMOnlineStatusResult result) {
        EventBusHelper.getDefault().post(new ConnectStatusHolder(result.getStatus()));
    }

    private static String get(String url) {
        try (Response response = MyOkHttp.request(url, null).execute()) {
            return response.isSuccessful() && response.body() != null ? response.body().string() : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
