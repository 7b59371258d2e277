/*
 * Drives the account screens under Robolectric against the StandIns API and IM servers. Each test
 * builds a screen with open(), fills its bound views and clicks, then follows the app with next(),
 * which waits for the started intent and checks its target. Server state such as users, SMS codes,
 * WeChat auth codes, uploaded avatars and sessions is set and read through standIns.api, and
 * toasts are read with toast(). keys() sets AppConfigManager's app info once the app's config sync
 * has run, and forgetKeys clears it after each test.
 */
package com.belvinex.jiaoyou.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import app.core.AppConfigManager;
import app.core.UserSession;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.StandIns;
import com.belvinex.jiaoyou.activity.*;
import com.belvinex.jiaoyou.dialog.PrivacyPolicyDialog;
import com.belvinex.jiaoyou.fragment.AvatarSelectorSheetDialogFragment;
import com.belvinex.jiaoyou.model.AppInfoModel;
import com.belvinex.jiaoyou.model.UsersLoginModel;
import com.belvinex.jiaoyou.net.LoginRequest;
import com.belvinex.jiaoyou.net.ModifyPwdRequest;
import com.belvinex.jiaoyou.net.SmsCaptchaRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;
import com.belvinex.jiaoyou.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import prefs.PrefUtils;

/** Logging in every way, registering, passwords, logging out and the account deletion dialogs. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Every test uses this one number. Some tests first make it a user, through createUser or
     * login; others rely on the server not knowing it.
     */
    private static final String PHONE = "13900000021";

    @Rule
    public StandIns standIns = new StandIns();

    @After
    public void forgetKeys() {
        // appInfo is static, so values set by keys() would otherwise stay in place for later tests
        // in the same JVM.
        AppConfigManager.appInfo = null;
    }

    @Test
    public void oneTapUnavailableFallsBackToPhoneEntry() throws Exception {
        // An empty WeChat id with a carrier key set. The login screen still builds its one-tap
        // helper, but it marks one-tap unsupported and shows the phone-entry layout rather than
        // the loading animation.
        keys("", "carrier-secret");
        LoginActivity login = open(LoginActivity.class, null);
        assertNotNull(login.authHelper);
        assertFalse(login.isAuthSupported);
        assertEquals(View.VISIBLE, login.binding.loginContentLay.getVisibility());
        assertEquals(View.GONE, login.binding.loadingAnimationView.getVisibility());
        assertEquals(View.GONE, login.binding.phoneAuthLogin.getVisibility());
    }

    @Test
    public void newPhoneAgreesToPrivacyAndGetsRegisterCode() throws Exception {
        LoginActivity login = open(LoginActivity.class, null);
        login.binding.phone.setText(PHONE);
        // The agreement box is left unticked, unlike in smsCodeLogsIn, so Next opens the
        // PrivacyPolicyDialog. Idling lets that dialog appear before getLatestDialog reads it.
        login.binding.next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PrivacyPolicyDialog privacy = (PrivacyPolicyDialog) ShadowDialog.getLatestDialog();
        privacy.binding.checkbox.performClick();
        privacy.binding.next.performClick();

        // For a number with no account the code screen gets captcha_type 0, whereas smsCodeLogsIn,
        // whose user exists, gets 1.
        Intent code = next(login, SmsCaptchaSubmitActivity.class);
        assertEquals(0, code.getIntExtra("captcha_type", -1));
        assertEquals(PHONE, code.getStringExtra("phone"));
        assertNotNull(standIns.api.smsCode(PHONE));
        // Consent from this dialog is kept under its own pref key, separate from the launcher's
        // is_agree_privacy.
        assertTrue(PrefUtils.getBoolean(login, "is_login_agree_privacy", false));
    }

    @Test
    public void smsCodeLogsIn() throws Exception {
        // The uid createUser returns is compared with the logged-in user at the end.
        int uid = standIns.api.createUser(PHONE, "Ann", 0);
        LoginActivity login = open(LoginActivity.class, null);
        login.binding.includeAgreement.checkbox.performClick();
        login.binding.phone.setText(PHONE);
        login.binding.next.performClick();
        SmsCaptchaSubmitActivity submit = open(SmsCaptchaSubmitActivity.class, next(login, SmsCaptchaSubmitActivity.class));
        // Type 1, the mode that below ends in MainActivity once a right code is entered.
        assertEquals(1, submit.mCaptchaType);
        String code = standIns.api.smsCode(PHONE);
        // Enters a code that is certain to be wrong: the real code plus one, wrapped to six
        // digits. For example, 123456 becomes 123457 and 999999 becomes 000000.
        submit.mBinding.smsCode.setText(String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        // No button is clicked, because setting the text alone submits the code. The screen
        // empties the field when the code is rejected, and that is what the wait watches for.
        StandIns.waitFor(() -> submit.mBinding.smsCode.length() == 0);
        assertEquals("验证码错误或已过期", toast());

        // Advances the looper clock past the resend countdown, so the layout with the resend
        // button is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, submit.mBinding.notGetCodeLayout.getVisibility());
        submit.mBinding.renewSend.performClick();
        // Waits for both a new code on the server and the countdown shown again, so the code typed
        // next is the fresh one and not the first.
        StandIns.waitFor(() -> !code.equals(standIns.api.smsCode(PHONE)) && submit.mBinding.countdownLayout.getVisibility() == View.VISIBLE);
        submit.mBinding.smsCode.setText(standIns.api.smsCode(PHONE));
        next(submit, MainActivity.class);
        assertEquals(uid, UserSession.getInstance().getUser().uid);
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void passwordUserLogsInWithPassword() throws Exception {
        // Leaves PHONE as a logged-out user whose password is abcd1234.
        userWithPassword();
        // The phone comes in as an extra, so Next needs no typing; for a user with a password it
        // leads to the password screen.
        PhoneLoginActivity phone = open(PhoneLoginActivity.class, new Intent().putExtra("phone", PHONE));
        phone.binding.next.performClick();
        AccountPwdLoginActivity pwd = open(AccountPwdLoginActivity.class, next(phone, AccountPwdLoginActivity.class));
        ((EditText) pwd.findViewById(R.id.password)).setText("wrong1234");
        pwd.findViewById(R.id.login).performClick();
        // Waits for the server's rejection toast; the session must still be empty afterwards.
        StandIns.waitFor(() -> "密码错误".equals(toast()));
        assertFalse(UserSession.getInstance().isLoggedIn());

        ((EditText) pwd.findViewById(R.id.password)).setText("abcd1234");
        pwd.findViewById(R.id.login).performClick();
        next(pwd, MainActivity.class);
        assertEquals(PHONE, UserSession.getInstance().getUser().phone);
    }

    @Test
    public void wechatLoginSaysWechatIsNotInstalled() throws Exception {
        // Sets a WeChat app id while no WeChat app is on the device. The tap then shows
        // no_install_wx, leaves wechatAuthorizing false and starts no screen.
        keys("wx-app-id", "");
        LoginActivity login = open(LoginActivity.class, null);
        login.binding.includeAgreement.checkbox.performClick();
        login.binding.includeThirdAccount.wechatLogin.performClick();
        assertEquals(login.getString(R.string.no_install_wx), toast());
        assertFalse(login.wechatAuthorizing);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void newWechatUserRegistersWithWechatAlone() throws Exception {
        // Instead of calling keys(), waits until the app's own config load has given
        // AppConfigManager a WeChat app id.
        StandIns.waitFor(() -> AppConfigManager.getInstance().hasWxAppid());
        LoginActivity login = open(LoginActivity.class, null);
        login.binding.includeAgreement.checkbox.performClick();
        login.binding.includeThirdAccount.wechatLogin.performClick();
        // WeChat's answer to the app's request, as WeChat sends it to the app's callback screen.
        standIns.api.addAuthCode("wx-code-1", "wx-new-user");
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        // Echoes the state value the login screen generated for its own request.
        resp.state = login.wechatState;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = login.getPackageName();
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // Sends the packed response over the WeChat SDK's own channel, which starts the app's
        // WXEntryActivity from the login screen.
        MMessageActV2.send(login, answer);
        // WXEntryActivity has to be created to handle the response. Robolectric records started
        // activities app-wide, so the registration screen it leads to is read through the login
        // screen's shadow.
        open(WXEntryActivity.class, next(login, WXEntryActivity.class));

        RegisterSubmitActivity reg = open(RegisterSubmitActivity.class, next(login, RegisterSubmitActivity.class));
        reg.binding.nicknameEdit.setText("Wei");
        reg.binding.maleLay.performClick();
        reg.binding.birthdayLay.performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Registers with a nickname, sex and birthday but no phone or SMS code; the WeChat openid
        // alone ties the new user to the account.
        reg.binding.submit.performClick();
        next(reg, MainActivity.class);
        assertEquals("wx-new-user", UserSession.getInstance().getUser().sso.wechatOpenid);
    }

    @Test
    public void smsLoginOfUnregisteredNumberOpensRegistration() throws Exception {
        // keys() first waits for the config sync, so the sync has already run before both keys are
        // blanked.
        keys("", "");
        // Requests a type 1 code for PHONE, which the server has no user for.
        String code = smsCode(1);
        SmsCaptchaSubmitActivity submit = open(SmsCaptchaSubmitActivity.class, new Intent().putExtra("phone", PHONE).putExtra("phone_zone", "86").putExtra("captcha_type", 1));
        submit.mBinding.smsCode.setText(code);
        // Type 1 with an unknown number leads to registration, carrying along both the phone and
        // the code already verified.
        Intent register = next(submit, RegisterSubmitActivity.class);
        assertEquals(PHONE, register.getStringExtra("phone"));
        assertEquals(code, register.getStringExtra("sms_code"));
    }

    @Test
    public void registerSkipsWechatBinding() throws Exception {
        // With a WeChat id set, a correct type 0 code goes first to the WeChat binding screen.
        keys("wx-app-id", "");
        String code = smsCode(0);
        SmsCaptchaSubmitActivity submit = open(SmsCaptchaSubmitActivity.class, new Intent().putExtra("phone", PHONE).putExtra("captcha_type", 0));
        submit.mBinding.smsCode.setText(code);
        RegisterBindWechatActivity bind = open(RegisterBindWechatActivity.class, next(submit, RegisterBindWechatActivity.class));
        bind.binding.bindButton.performClick();
        assertEquals(bind.getString(R.string.no_install_wx), toast());

        // The toolbar's jump item skips binding and still passes phone and code on to
        // registration.
        shadowOf(bind).clickMenuItem(R.id.jump);
        Intent register = next(bind, RegisterSubmitActivity.class);
        assertEquals(PHONE, register.getStringExtra("phone"));
        assertEquals(code, register.getStringExtra("sms_code"));
    }

    @Test
    public void registerSubmitsProfileWithAvatar() throws Exception {
        RegisterSubmitActivity reg = open(RegisterSubmitActivity.class,
                new Intent().putExtra("phone", PHONE).putExtra("phone_zone", "86").putExtra("sms_code", smsCode(0)));
        reg.binding.nicknameEdit.setText("Mia");
        reg.binding.femaleLay.performClick();
        reg.binding.birthdayLay.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month is Calendar's zero-based constant; the year and month are checked on the saved
        // user at the end.
        picker.updateDate(1996, Calendar.MAY, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        reg.binding.avatar.performClick(); // the user denies the storage prompt once
        // Keeps this request so the next tap can be shown to make a new one.
        ShadowActivity.PermissionsRequest asked = shadowOf(reg).getLastRequestedPermission();
        // With the rationale showable, the denial is not a permanent one, so the permission can
        // still be asked for.
        shadowOf(reg.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        // One result per requested permission, both denied.
        reg.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        reg.binding.avatar.performClick();
        assertNotSame(asked, shadowOf(reg).getLastRequestedPermission()); // tapping again asks again
        // Clears the recorded starts so that next() at the end sees MainActivity and not a
        // permission request.
        shadowOf(reg).clearNextStartedActivities(); // the system permission prompts
        // With both storage permissions granted, the third tap opens the avatar selector sheet
        // under the tag "dialog".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        reg.binding.avatar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reg.getSupportFragmentManager().findFragmentByTag("dialog") instanceof AvatarSelectorSheetDialogFragment);
        File avatar = File.createTempFile("avatar", ".png");
        // Seven bytes that begin like a PNG header; only byte equality is checked at the end, so
        // they need not be a real image.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(avatar.toPath(), png);
        reg.avatarPath = avatar.getPath(); // what the picture selector hands back
        reg.binding.submit.performClick();

        next(reg, MainActivity.class);
        UsersLoginModel me = UserSession.getInstance().getUser();
        assertEquals("Mia", me.nickname);
        // Tapping femaleLay saves sex 0.
        assertEquals(0, me.sex);
        Calendar birthday = Calendar.getInstance();
        birthday.setTimeInMillis(me.birthday);
        assertEquals(1996, birthday.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, birthday.get(Calendar.MONTH));
        // The avatar URL the server returns serves back exactly the bytes that were uploaded.
        assertArrayEquals(png, new URL(me.avatarUrl).openStream().readAllBytes());
    }

    @Test
    public void forgottenPasswordIsResetBySms() throws Exception {
        userWithPassword();
        AccountPwdLoginActivity pwd = open(AccountPwdLoginActivity.class, new Intent().putExtra("phone", PHONE).putExtra("phone_zone", "86"));
        // The dialog's positive button sends a reset code and opens the code screen in type 2
        // mode, which leads to RecoverPwdActivity.
        pwd.findViewById(R.id.foget_pwd).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SmsCaptchaSubmitActivity submit = open(SmsCaptchaSubmitActivity.class, next(pwd, SmsCaptchaSubmitActivity.class));
        assertEquals(2, submit.mCaptchaType);
        submit.mBinding.smsCode.setText(standIns.api.smsCode(PHONE));
        RecoverPwdActivity recover = open(RecoverPwdActivity.class, next(submit, RecoverPwdActivity.class));
        recover.binding.password.setText("newpass99");
        recover.binding.next.performClick();

        next(recover, MainActivity.class);
        assertTrue(UserSession.getInstance().isLoggedIn());
        // Checks the new password against the server with a separate LoginRequest; passwordLogin
        // returns null on an error result.
        assertNotNull(passwordLogin("newpass99"));
    }

    @Test
    public void mainAsksToSetPasswordThatCanBeSkipped() throws Exception {
        // A user logged in by SMS alone and never given a password; MainActivity starts
        // ModifyPasswordActivity with from_type 1.
        standIns.login(PHONE, "Ann", 0);
        MainActivity main = open(MainActivity.class, null);
        Intent i = next(main, ModifyPasswordActivity.class);
        assertEquals(1, i.getIntExtra("from_type", 0));
        ModifyPasswordActivity set = open(ModifyPasswordActivity.class, i);
        // Opened with from_type 1, the screen offers the skip item in its toolbar.
        assertNotNull(set.getToolbar().getMenu().findItem(R.id.jump));
        set.binding.password.setText("short");
        // A five-letter password leaves the OK button disabled.
        assertFalse(set.binding.okButton.isEnabled());
        set.binding.password.setText("abcd1234");
        set.binding.okButton.performClick();

        // Success finishes the screen; the toast is read once that has happened.
        StandIns.waitFor(set::isFinishing);
        assertEquals(set.getString(R.string.setting_success), toast());
        // Logs out locally so the password login below starts fresh; once a password exists,
        // isToSettingPwd comes back false.
        UserSession.getInstance().clearSession();
        assertFalse(passwordLogin("abcd1234").isToSettingPwd);
    }

    @Test
    public void logoutEndsSessionAndOpensLogin() throws Exception {
        UsersLoginModel ann = standIns.login(PHONE, "Ann", 0);
        // Waits up to 10 s for the IM server to see this user's connection, so the later unbind
        // check is meaningful.
        assertTrue(standIns.im.awaitBound(String.valueOf(ann.uid), 10000));
        SettingActivity setting = open(SettingActivity.class, null);
        setting.binding.quitLay.performClick();
        // Item 0 of the quit list logs out, while item 1, used in the next test, only exits.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);

        next(setting, LoginActivity.class);
        assertFalse(UserSession.getInstance().isLoggedIn());
        StandIns.waitFor(() -> !standIns.im.isBound(String.valueOf(ann.uid)));
        // Asks the server about the old session id directly; a 401 code in the body shows that the
        // server also ended the session.
        HttpURLConnection c = (HttpURLConnection) new URL(standIns.api.baseUrl() + "/login/session").openConnection();
        c.setRequestProperty("sessionId", ann.sessionId);
        assertTrue(new String(c.getInputStream().readAllBytes()).contains("\"code\":401"));
    }

    @Test
    public void exitClosesTheAppButKeepsSession() throws Exception {
        standIns.login(PHONE, "Ann", 0);
        SettingActivity setting = open(SettingActivity.class, null);
        setting.binding.quitLay.performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        // Exit only finishes the screen; the saved session is kept.
        assertTrue(setting.isFinishing());
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    @Test
    public void accountDeletionOnlyShowsDialogs() throws Exception {
        standIns.login(PHONE, "Ann", 0);
        SettingActivity setting = open(SettingActivity.class, null);
        setting.binding.destroyAccount.performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The ok label may sit on either button, so the test clicks whichever one shows
        // R.string.ok instead of assuming the positive one.
        int ok = ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().equals(setting.getString(R.string.ok))
                ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
        ask.getButton(ok).performClick();
        // Advances 600 ms of looper time so the follow-up tips dialog has appeared before it is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AlertDialog tips = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(setting.getString(R.string.destroy_account_account_tips_content), ((TextView) tips.findViewById(android.R.id.message)).getText().toString());
        tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The expected toast after the tips, with the user still logged in: the flow ends in
        // dialogs and a message.
        assertEquals("已提交注销申请", toast());
        assertTrue(UserSession.getInstance().isLoggedIn());
    }

    // The keys AppConfigInfoRequest brings from a server that has WeChat / carrier one-tap configured.
    private static void keys(String wxAppid, String phoneAuthKey) throws InterruptedException {
        // Waits until the app has stored a config sync time, so the sync has already run before
        // the values below are set.
        StandIns.waitFor(() -> PrefUtils.getLong(RuntimeEnvironment.getApplication(), "app_config_info_syn_time") > 0);
        // A new AppInfoModel in which only the WeChat id and the carrier key are set.
        AppInfoModel info = new AppInfoModel();
        info.wxAppid = wxAppid;
        info.aliyunPhoneAuthSecretkey = phoneAuthKey;
        AppConfigManager.getInstance().setAppInfo(info);
    }

    private String smsCode(int type) throws InterruptedException {
        // Asks the server for a code of the given captcha type with no screen involved, and
        // returns it once the server holds one.
        new SmsCaptchaRequest().request(PHONE, "86", type);
        StandIns.waitFor(() -> standIns.api.smsCode(PHONE) != null);
        return standIns.api.smsCode(PHONE);
    }

    // A registered user with the password abcd1234, logged out again.
    private void userWithPassword() throws InterruptedException {
        standIns.login(PHONE, "Ann", 0);
        // The callback runs on the main looper, which waitFor keeps running until the result
        // arrives.
        AtomicReference<Boolean> done = new AtomicReference<>();
        new ModifyPwdRequest() {
            @Override
            public void onPostExecute(Boolean ok) {
                done.set(ok);
            }
        }.request("abcd1234");
        StandIns.waitFor(() -> done.get() != null);
        // Logs out locally so the test starts from the login screens; the password stays on the
        // server.
        UserSession.getInstance().clearSession();
    }

    private static UsersLoginModel passwordLogin(String password) throws InterruptedException {
        // Holds either the model or the ErrorResult, so a rejected password also ends the wait
        // instead of timing out.
        AtomicReference<Object> result = new AtomicReference<>();
        new LoginRequest() {
            @Override
            public void onPostExecute(UsersLoginModel u) {
                result.set(u);
            }

            @Override
            public void onErrorResult(ErrorResult e) {
                result.set(e);
            }
        }.request(PHONE, "86", password);
        StandIns.waitFor(() -> result.get() != null);
        // A failed login yields null, because the stored ErrorResult is not a UsersLoginModel.
        return result.get() instanceof UsersLoginModel u ? u : null;
    }

    // Waits for the screen to start the next one and checks which.
    private static Intent next(Activity from, Class<? extends Activity> to) throws InterruptedException {
        // peek leaves the intent in place; get then removes it, so the following call sees the
        // next start.
        StandIns.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), i.getComponent().getClassName());
        return i;
    }

    private static <T extends Activity> T open(Class<T> type, Intent i) {
        // An intent made with new Intent() has no component, so setClass aims each intent at the
        // screen being built. setup() then runs the screen through its start-up lifecycle.
        return Robolectric.buildActivity(type, i == null ? null : i.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    // The text of the last toast (ToastUtils puts it in a view of its own).
    private static String toast() {
        // Runs pending looper tasks first so a toast posted by a callback has been shown.
        shadowOf(Looper.getMainLooper()).idle();
        Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown yet.
        return t == null ? null : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
