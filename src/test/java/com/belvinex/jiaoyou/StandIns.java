package com.belvinex.jiaoyou;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import app.core.MessageNotifier;
import app.core.UserSession;
import app.db.StoreHolder;
import com.belvinex.jiaoyou.model.UsersLoginModel;
import com.belvinex.jiaoyou.net.LoginSmsRequest;
import com.belvinex.jiaoyou.net.SmsCaptchaRequest;
import chat.ChatState;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import prefs.PrefUtils;
import stubs.api.ApiServer;
import stubs.im.ImServer;

/**
 * For the job tests: runs the stand-in API and IM servers, points the app at them, agrees to the privacy dialog the
 * way LauncherActivity does (so MyApplication opens its store and SDKs), and can log a user in through the app's own
 * SMS login. Use as {@code @Rule public StandIns standIns = new StandIns();}.
 */
public class StandIns extends ExternalResource {
    public ApiServer api;
    public ImServer im;

    @Override
    protected void before() throws Throwable {
        // As in a fresh process: screens of earlier tests in this JVM stay on the old bus, chat current, popup timed.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        ChatState.getInstance().currentSessionId = "";
        MessageNotifier.instance = null;
        api = new ApiServer(Files.createTempDirectory("oss")).start();
        im = ImServer.start(api);
        System.setProperty("jiaoyou.api.base", api.baseUrl());
        keepOnThisMachine(api.port());
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_agree_privacy", true);
        MyApplication.getInstance().initSdks();
    }

    @Override
    protected void after() {
        UserSession.getInstance().clearSession();
        im.stop();
        api.stop();
        System.clearProperty("jiaoyou.api.base");
        keepOnThisMachine(-1);
        if (StoreHolder.store != null) {
            StoreHolder.store.close();
            StoreHolder.store.deleteAllFiles();
            StoreHolder.store = null;
        }
    }

    /**
     * Other hosts the app names (map thumbnails, icon URLs) go through a proxy on the stand-in server, which refuses
     * them, so nothing leaves this machine; loopback goes direct. A negative port clears the setting.
     */
    public static void keepOnThisMachine(int port) {
        for (String scheme : new String[] {"http", "https"}) {
            if (port < 0) {
                System.clearProperty(scheme + ".proxyHost");
                System.clearProperty(scheme + ".proxyPort");
            } else {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", String.valueOf(port));
            }
        }
        System.setProperty("http.nonProxyHosts", "127.0.0.1|localhost");
    }

    /** Creates the user on the server and logs in as LoginActivity does: SMS code, SMS login, saved session. */
    public UsersLoginModel login(String phone, String nickname, int sex) throws InterruptedException {
        api.createUser(phone, nickname, sex);
        return login(phone);
    }

    /** Logs in a user the server already has, as LoginActivity does. */
    public UsersLoginModel login(String phone) throws InterruptedException {
        AtomicReference<UsersLoginModel> login = new AtomicReference<>();
        new SmsCaptchaRequest().request(phone, "86", 1);
        waitFor(() -> api.smsCode(phone) != null);
        new LoginSmsRequest() {
            @Override
            public void onPostExecute(UsersLoginModel result) {
                UserSession.getInstance().saveLogin(result);
                login.set(result);
            }
        }.request(phone, "86", api.smsCode(phone), "", "");
        waitFor(() -> login.get() != null);
        return login.get();
    }

    /** Runs the main looper, where the app's network callbacks land, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A finger held on the view past the long-press time, then lifted: the click fires too unless the long press is consumed. */
    public static void longPress(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
