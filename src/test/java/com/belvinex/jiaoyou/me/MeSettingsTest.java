/*
 * Robolectric tests for the settings reached from the Me tab: notification switches, the security
 * centre with phone change and Alipay binding, the about page and cache clearing. Most tests go
 * through settings(), which logs a user in under its own phone number, stores the Me tab in the me
 * field and opens SettingActivity; the about test opens its page from the tab directly.
 * Screens.open and follow build each next screen from the started-activity queue, Screens.press
 * answers dialogs, and Screens.toast reads the latest toast. Network results arrive
 * asynchronously, so checks wait with StandIns.waitFor before reading UserSession.
 */
package com.belvinex.jiaoyou.me;

import static com.belvinex.jiaoyou.me.Screens.follow;
import static com.belvinex.jiaoyou.me.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import app.constants.ApiUrls;
import app.core.NotifySettingsManager;
import app.core.UserSession;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.StandIns;
import com.belvinex.jiaoyou.activity.AboutActivity;
import com.belvinex.jiaoyou.activity.AccountBindStatusActivity;
import com.belvinex.jiaoyou.activity.AccountPhoneBindStatusActivity;
import com.belvinex.jiaoyou.activity.SecurityCenterActivity;
import com.belvinex.jiaoyou.activity.SettingActivity;
import com.belvinex.jiaoyou.activity.SettingNotifyActivity;
import com.belvinex.jiaoyou.activity.SmsCaptchaRequestActivity;
import com.belvinex.jiaoyou.activity.SmsCaptchaSubmitActivity;
import com.belvinex.jiaoyou.fragment.MainNavFragment04;
import com.belvinex.jiaoyou.model.UsersSsoModel;
import com.belvinex.jiaoyou.net.BindAlipayRequest;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import prefs.PrefUtils;

/** Notification settings, account security and phone, WeChat/Alipay/QQ binding, about, clear cache. */
@RunWith(RobolectricTestRunner.class)
public class MeSettingsTest {
    @Rule
    public StandIns standIns = new StandIns();
    /**
     * Set by settings() and by the about test; holds the Me tab fragment the screens are opened
     * from.
     */
    private MainNavFragment04 me;

    @After
    public void close() {
        Screens.closeAll();
    }

    /**
     * Each test passes its own phone number, so each logs in a different user.
     */
    private SettingActivity settings(String phone) throws Exception {
        standIns.login(phone, "Alice", 0);
        me = Screens.meTab();
        return open(me.getActivity(), me.binding.setting, SettingActivity.class);
    }

    @Test
    public void notificationSwitchIsKept() throws Exception {
        SettingActivity settings = settings("13900000091");
        SettingNotifyActivity notify = open(settings, settings.binding.notifyView, SettingNotifyActivity.class);
        // notify03 starts switched on; clicking it turns off isNotifySound only, as
        // isNewMessageNotify stays on.
        assertTrue(notify.binding.notify03.rightSwitch.isChecked());
        notify.binding.notify03.rightSwitch.performClick();
        assertFalse(NotifySettingsManager.getInstance().getNotifySettings().isNotifySound);
        assertTrue(NotifySettingsManager.getInstance().getNotifySettings().isNewMessageNotify);
        // A fresh screen shows notify03 off and notify01 on, so the change outlives the screen
        // that made it.
        SettingNotifyActivity again = open(settings, settings.binding.notifyView, SettingNotifyActivity.class);
        assertFalse(again.binding.notify03.rightSwitch.isChecked());
        assertTrue(again.binding.notify01.rightSwitch.isChecked());
    }

    @Test
    public void phoneIsReplacedAfterSmsCheck() throws Exception {
        // Bob is created first so that 13900000093 is already bound when Alice tries it.
        standIns.api.createUser("13900000093", "Bob", 1);
        SettingActivity settings = settings("13900000092");
        SecurityCenterActivity security = open(settings, settings.binding.accountSecurityView, SecurityCenterActivity.class);
        assertEquals(security.getString(R.string.already_bind), security.binding.bindPhone.rightText.getText().toString());
        assertEquals(security.getString(R.string.security_level_01), security.binding.securityLevel.getText().toString());
        AccountPhoneBindStatusActivity status = open(security, security.binding.bindPhone, AccountPhoneBindStatusActivity.class);
        SmsCaptchaRequestActivity ask = open(status, status.binding.bindPhoneBtn, SmsCaptchaRequestActivity.class);

        ask.binding.phoneInput.setText("13900000093");
        ask.binding.nextButton.performClick();
        // The taken number only produces this toast; the test then types a free number.
        StandIns.waitFor(() -> "该手机号已被绑定".equals(Screens.toast()));
        ask.binding.phoneInput.setText("13900000094");
        ask.binding.nextButton.performClick();
        SmsCaptchaSubmitActivity code = follow(ask, SmsCaptchaSubmitActivity.class);
        // The code is entered with no button press, and the test waits for the session's phone to
        // change.
        code.mBinding.smsCode.setText(standIns.api.smsCode("13900000094"));
        StandIns.waitFor(() -> "13900000094".equals(UserSession.getInstance().getUser().phone));
        Screens.started(code, SecurityCenterActivity.class);
        // Logging in with the new number gives the same uid, so the existing account was changed.
        assertEquals(UserSession.getInstance().getUser().uid, standIns.login("13900000094").uid);
    }

    @Test
    public void alipayIsUnboundAndBindingNeedsTheAlipayApp() throws Exception {
        standIns.login("13900000095", "Alice", 0);
        // The api links auth-1 to an Alipay user id; BindAlipayRequest with that code binds Alipay
        // before any screen opens.
        standIns.api.addAuthCode("auth-1", "2088000000000001");
        AtomicBoolean bound = new AtomicBoolean();
        new BindAlipayRequest() {
            @Override
            public void onPostExecute(UsersSsoModel result) {
                bound.set(true);
            }
        }.request("auth-1");
        StandIns.waitFor(bound::get);
        // settings() logs the same phone in again after the binding has been made.
        SettingActivity settings = settings("13900000095");
        SecurityCenterActivity security = open(settings, settings.binding.accountSecurityView, SecurityCenterActivity.class);
        assertEquals(View.VISIBLE, security.binding.bindWechat.getVisibility());
        assertEquals(security.getString(R.string.already_bind), security.binding.bindAlipay.rightText.getText().toString());

        AccountBindStatusActivity alipay = open(security, security.binding.bindAlipay, AccountBindStatusActivity.class);
        assertEquals(security.getString(R.string.unbind), alipay.binding.bindBtn.getText().toString());
        alipay.binding.bindBtn.performClick();
        // The positive button confirms the unbind; once the status screen finishes, the security
        // row shows not_bind and the session's alipayUserid is empty.
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        StandIns.waitFor(alipay::isFinishing);
        assertEquals(security.getString(R.string.not_bind), security.binding.bindAlipay.rightText.getText().toString());
        assertTrue(UserSession.getInstance().getUser().sso.alipayUserid.isEmpty());

        AccountBindStatusActivity bind = open(security, security.binding.bindAlipay, AccountBindStatusActivity.class);
        // Binding again ends in the auth_fail toast and the status screen stays open.
        bind.binding.bindBtn.performClick();
        StandIns.waitFor(() -> security.getString(R.string.auth_fail).equals(Screens.toast()));
        assertFalse(bind.isFinishing());
    }

    @Test
    public void aboutShowsCompanyPagesAndHiddenDebugSwitch() throws Exception {
        standIns.login("13900000096", "Alice", 0);
        me = Screens.meTab();
        AboutActivity about = open(me.getActivity(), me.binding.about, AboutActivity.class);
        // The company name is waited for, so it arrives after the page is shown.
        StandIns.waitFor(() -> "本机替身服务".equals(about.binding.companyName.getText().toString()));
        assertTrue(about.binding.version.getText().toString().contains("1.0"));
        about.binding.includeLayout.agreement.performClick();
        // The agreement opens a dialog whose web view loads ApiUrls.agreementUrl.
        WebView page = ShadowDialog.getLatestDialog().findViewById(R.id.web_view);
        assertEquals(ApiUrls.agreementUrl, shadowOf(page).getLastLoadedUrl());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Ten logo taps store is_debug_model as true and show the open_debug_model_tips toast.
        for (int i = 0; i < 10; i++) {
            about.binding.logo.performClick();
        }
        assertTrue(PrefUtils.getBoolean(about, "is_debug_model", false));
        assertEquals(about.getString(R.string.open_debug_model_tips), Screens.toast());
    }

    @Test
    public void clearCacheConfirmsThenReportsSuccess() throws Exception {
        SettingActivity settings = settings("13900000097");
        settings.binding.clearCacheView.performClick();
        Screens.press(DialogInterface.BUTTON_POSITIVE);
        // The success toast is expected only after 800 ms of main-looper time has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertEquals(settings.getString(R.string.clear_cache_success), Screens.toast());
    }
}
