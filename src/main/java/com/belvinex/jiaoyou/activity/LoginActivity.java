/*
 * Runs the login screen, which offers three ways in: the carrier one-key page, a phone number
 * typed by the user, and WeChat. onCreate binds the listeners, restores the saved phone number,
 * sets up the views and creates the carrier auth helper, whose token callbacks then decide which
 * layout stays visible. Every user action passes through ensurePrivacyAndRun, which runs
 * handleStep at once when the matching consent flag is set, or shows PrivacyPolicyDialog and sets
 * the flag first. SMS captcha and WeChat results come back as EventBus events and continue through
 * the nested request callbacks. The consent flags, isAuthSupported, wechatState and the WeChat ids
 * are shared by all of these paths.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.NonNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.belvinex.jiaoyou.MyApplication;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.ThirdAccountBaseActivity;
import com.belvinex.jiaoyou.dialog.PrivacyPolicyDialog;
import com.belvinex.jiaoyou.model.MobileAuthLoginRegisterModel;
import com.belvinex.jiaoyou.model.UsersLoginModel;
import com.belvinex.jiaoyou.model.WechatUserInfoModel;
import com.belvinex.jiaoyou.net.LoginRegisterWayRequest;
import com.belvinex.jiaoyou.net.LoginWechatRequest;
import com.belvinex.jiaoyou.net.MobileAuthRequest;
import com.belvinex.jiaoyou.net.WechatUserInfoRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.UUID;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.ui.binding.ActivityLoginBinding;

import app.model.holder.IntStringHolder;
import app.model.holder.AuthResponseHolder;

import app.auth.PhoneAuthUtil;

import prefs.PrefUtils;
import util.AgreementTextHelper;
import util.ResultChecker;

import org.greenrobot.eventbus.Subscribe;

import eventbus.EventBusHelper;

import app.core.AppConfigManager;
import app.core.LocationManager;

import app.loading.LoadingHelper;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends ThirdAccountBaseActivity {

    /**
     * Set in onCreate before any listener is bound, so every callback below can assume it is
     * non-null.
     */
    public ActivityLoginBinding binding;
    /**
     * Stays null when no Aliyun phone-auth key is configured, so the code that uses it checks for
     * null first.
     */
    public PhoneNumberAuthHelper authHelper;
    /**
     * Holds the login way (0 or 1) from LoginWayCallback, and is forwarded as captcha_type once
     * the SMS event arrives.
     */
    public int captchaType;
    /**
     * Starts as "" so openWechatRegister never puts null ids into its extras;
     * WechatUserInfoCallback fills it and unionid.
     */
    public String wxOpenid = "";
    public String unionid = "";
    /**
     * Set to a fresh random UUID on each WeChat request; onWechatLoginEvent ignores any response
     * whose state differs.
     */
    public String wechatState;
    /**
     * Consent from the app's own agreement checkbox, which ensurePrivacyAndRun checks for type 0.
     */
    public boolean hasPrivacyAgreed = false;
    /**
     * Consent from the carrier page's protocol checkbox, which ensurePrivacyAndRun checks for type
     * 1; startOneKeyLogin resets it each time the page opens.
     */
    public boolean hasAuthProtocolChecked = false;
    /**
     * True until the first carrier token outcome or until the user picks another login; the token
     * failure callbacks act differently on each value.
     */
    public boolean isAuthSupported = true;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater()); setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && getToolbar() != null) { setToolbarIcon(R.mipmap.icon_action_bar_close_black, Color.parseColor("#646464"), 12); actionBar.setDisplayHomeAsUpEnabled(false); }
        // The order matters: binding exists by now, and initViews sets the loading and content
        // visibility before initAuthHelper can start callbacks that change it.
        bindListeners(); restoreSavedPhone(); initViews(); initAuthHelper();
    }

    /**
     * onStart runs each time the screen returns to the front, so registration is guarded to happen
     * once; unregistering only in onDestroy lets a WeChat or SMS result arrive while the screen is
     * stopped.
     */
    @Override public void onStart() { super.onStart(); if (!EventBusHelper.getDefault().isRegistered(this)) EventBusHelper.getDefault().register(this); }
    /**
     * Also stops the IP location that restoreSavedPhone started.
     */
    @Override public void onDestroy() { super.onDestroy(); EventBusHelper.getDefault().unregister(this); LocationManager.getInstance().stopLocation(); }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginEvent(AuthResponseHolder event) {
        // The state check comes first, so responses to other requests are dropped.
        // wechatAuthorizing is cleared before the errCode check, so a failed authorization still
        // resets it. A null state throws, and the catch swallows it.
        try { if (!event.resp.state.equals(wechatState)) return; wechatAuthorizing = false; if (event.resp.errCode != BaseResp.ErrCode.ERR_OK) return; String code = event.resp.code; if (TextUtils.isEmpty(code)) return; new WechatUserInfoCallback().request(code); } catch (Exception e) { e.printStackTrace(); }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSmsEvent(IntStringHolder event) {
        // sendSmsCaptcha is passed this class name, so only captchas requested here open the
        // submit screen. The zone is fixed to "86".
        try { if (!getClass().getName().equals(event.text)) return; if (!ResultChecker.isSuccess(event)) return; if (binding.phone.getText() == null) return; Intent intent = new Intent(LoginActivity.this, SmsCaptchaSubmitActivity.class); intent.putExtra("captcha_type", captchaType); intent.putExtra("phone", binding.phone.getText().toString()); intent.putExtra("phone_zone", "86"); startActivity(intent); } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Clears the phone field's focus only when the soft-input listener reports 0.
     */
    private void onKeyboardAction(int action) { if (action == 0) binding.phone.clearFocus(); }
    /**
     * Step 1 under app consent. Example: with hasPrivacyAgreed false, the dialog opens, and
     * agreeing runs onPrivacyAgreed(0, 1), which sets the flag and then asks the server how this
     * phone may log in.
     */
    private void onPhoneLoginClick(View v) { ensurePrivacyAndRun(this, 1, 0); }
    /**
     * Although bound to the WeChat button, it runs step 0 under app consent, which starts WeChat
     * authorization.
     */
    private void onOneKeyLoginClick(View v) { ensurePrivacyAndRun(this, 0, 0); }
    /**
     * Toggles the app consent and persists it; saveAgreedPrivacy stores only a true value.
     */
    private void onPrivacyCheckClick(View v) { hasPrivacyAgreed = !hasPrivacyAgreed; refreshPrivacyCheck(); saveAgreedPrivacy(); }
    /**
     * Clearing isAuthSupported before the helper is rebuilt makes its next token failure open the
     * phone login page (step 3) rather than just revealing the content layout.
     */
    private void onOtherLoginClick(View v) { isAuthSupported = false; initAuthHelper(); }

    public final void initAuthHelper() {
        // Without the key, no helper is created and the content layout from initViews stays as the
        // only login path.
        if (!AppConfigManager.getInstance().hasAliyunPhoneAuthSecretkey()) return;
        authHelper = PhoneAuthUtil.createHelper(this, new com.mobile.auth.gatewayauth.TokenResultListener() {
            // Only result code 600024 opens the one-key page; any other success code leaves the
            // loading view in place.
            @Override public void onTokenSuccess(String s) { try { TokenRet ret = TokenRet.fromJson(s); if ("600024".equals(ret.getCode())) startOneKeyLogin(); } catch (Exception e) { e.printStackTrace(); } }
            // First failure: hide the one-key button and the loading view, then show manual login.
            // After isAuthSupported is false, a failure instead opens the phone login page under
            // app consent.
            @Override public void onTokenFailed(String s) { if (isAuthSupported) { binding.phoneAuthLogin.setVisibility(View.GONE); binding.loadingAnimationView.setVisibility(View.GONE); binding.loginContentLay.setVisibility(View.VISIBLE); isAuthSupported = false; } else ensurePrivacyAndRun(LoginActivity.this, 3, 0); }
        });
    }

    public final void startOneKeyLogin() {
        try {
            // The carrier page has its own protocol checkbox, so consent from an earlier page is
            // not carried over.
            hasAuthProtocolChecked = false;
            PhoneAuthUtil.startLogin(this, authHelper, new com.mobile.auth.gatewayauth.TokenResultListener() {
                private void showLoginContent() { binding.loadingAnimationView.setVisibility(View.GONE); binding.loginContentLay.setVisibility(View.VISIBLE); }
                // Code 600001 reveals the content layout 500 ms later behind the carrier page;
                // code 600000 sends the token to the server. Any success marks one-key auth as
                // used.
                @Override public void onTokenSuccess(String s) { try { TokenRet ret = TokenRet.fromJson(s); if ("600001".equals(ret.getCode())) binding.loadingAnimationView.postDelayed(this::showLoginContent, 500); if ("600000".equals(ret.getCode())) new MobileAuthCallback().request(ret.getToken()); isAuthSupported = false; } catch (Exception e) { e.printStackTrace(); } }
                // Always closes the carrier page. Codes 700000, 700001 or a first failure reveal
                // manual login; otherwise the phone page opens only if the protocol was checked.
                // The switch button is hidden only when this is a first failure and it was
                // showing, and is made visible in every other case.
                @Override public void onTokenFailed(String s) { try { authHelper.hideLoginLoading(); authHelper.quitLoginPage(); TokenRet ret = TokenRet.fromJson(s); if ("700000".equals(ret.getCode()) || "700001".equals(ret.getCode()) || isAuthSupported) { binding.loadingAnimationView.setVisibility(View.GONE); binding.loginContentLay.setVisibility(View.VISIBLE); } else if (hasAuthProtocolChecked) openPhoneLogin(); binding.phoneAuthLogin.setVisibility(isAuthSupported && binding.phoneAuthLogin.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE); isAuthSupported = false; } catch (Exception e) { e.printStackTrace(); } }
            }, (code, context, data) -> onAuthResult(code, context, data), new AbstractPnsViewDelegate() {
                // Adds the WeChat entry to the carrier page, shown only when a WeChat appid is
                // configured.
                @Override public void onViewCreated(View view) { view.findViewById(R.id.include_third_account).setVisibility(AppConfigManager.getInstance().hasWxAppid() ? View.VISIBLE : View.GONE); view.findViewById(R.id.wechat_login).setOnClickListener(this::onWechatLoginClick); }
                // The top activity is the carrier page, so the dialog appears over it; type 1
                // checks the carrier protocol consent before step 0 starts WeChat.
                private void onWechatLoginClick(View v) { ensurePrivacyAndRun(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), 0, 1); }
            });
        } catch (Exception e) { e.printStackTrace(); }
    }

    private void onAuthResult(String code, Context context, String data) {
        // Code 700002 with the box unchecked asks for carrier consent and then runs step 2, which
        // clicks the page's login button itself. Code 700003 reports a checkbox change, which is
        // stored. Other codes are ignored.
        try { JsonObject json = JsonParser.parseString(data).getAsJsonObject(); if ("700002".equals(code) && !json.get("isChecked").getAsBoolean()) ensurePrivacyAndRun(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), 2, 1); else if ("700003".equals(code)) { hasAuthProtocolChecked = json.get("isChecked").getAsBoolean(); saveAgreedPrivacy(); } } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Also starts the IP location request, which onDestroy stops.
     */
    public final void restoreSavedPhone() { String phone = PrefUtils.getString(this, "login_phone"); if (!TextUtils.isEmpty(phone)) binding.phone.setText(phone); LocationManager.getInstance().requestIpLocation(); }
    /**
     * Writes only true, so unchecking never clears the stored preference. Push setup is started
     * after either form of consent.
     */
    public final void saveAgreedPrivacy() { if (!hasPrivacyAgreed && !hasAuthProtocolChecked) return; PrefUtils.putBoolean(this, "is_login_agree_privacy", true); MyApplication.getInstance().initPushIfAgreed(); }

    public final void bindListeners() {
        KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardAction);
        // "Next" is enabled only while the whole text matches the exact mobile-number pattern, and
        // is re-checked after every edit.
        binding.phone.addTextChangedListener(new TextWatcher() { @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { } @Override public void onTextChanged(CharSequence s, int start, int before, int count) { } @Override public void afterTextChanged(Editable s) { binding.next.setEnabled(binding.phone.getText() != null && RegexUtils.isMobileExact(binding.phone.getText().toString())); } });
        binding.next.setOnClickListener(this::onPhoneLoginClick);
        binding.includeThirdAccount.wechatLogin.setOnClickListener(this::onOneKeyLoginClick);
        binding.includeAgreement.checkbox.setOnClickListener(this::onPrivacyCheckClick);
        binding.phoneAuthLogin.setOnClickListener(this::onOtherLoginClick);
    }

    public final void initViews() {
        refreshPrivacyCheck(); binding.includeAgreement.agreement.setMovementMethod(LinkMovementMethod.getInstance()); binding.includeAgreement.agreement.setText(AgreementTextHelper.build(this, null, null)); binding.includeAgreement.agreement.setHighlightColor(Color.TRANSPARENT);
        // The loading view and the content layout are always opposite. With a phone-auth key,
        // loading shows until a token callback decides; without one, the content shows at once.
        binding.loadingAnimationView.setVisibility(AppConfigManager.getInstance().hasAliyunPhoneAuthSecretkey() ? View.VISIBLE : View.GONE); binding.loginContentLay.setVisibility(AppConfigManager.getInstance().hasAliyunPhoneAuthSecretkey() ? View.GONE : View.VISIBLE); binding.includeThirdAccount.wechatLogin.setVisibility(AppConfigManager.getInstance().hasWxAppid() ? View.VISIBLE : View.GONE); binding.phoneAuthLogin.setVisibility(AppConfigManager.getInstance().hasAliyunPhoneAuthSecretkey() ? View.VISIBLE : View.GONE);
    }

    // step 0: WeChat login, 1: check phone login way, 2: confirm carrier auth page, 3: open phone login page
    public final void handleStep(int step) { try { if (step == 0) { wechatState = UUID.randomUUID().toString(); sendWechatAuthRequest(wechatState); } else if (step == 1) { KeyboardUtils.hideSoftInput(this); if (binding.phone.getText() == null) return; new LoginWayCallback().request("86", binding.phone.getText().toString()); } else if (step == 2) { if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() instanceof LoginAuthActivity) { RelativeLayout button = ((LoginAuthActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity()).findViewById(com.mobile.auth.R.id.authsdk_login_view); if (button != null) button.performClick(); } } else if (step == 3) openPhoneLogin(); } catch (Exception e) { e.printStackTrace(); } }
    // type 0: app privacy checkbox, type 1: carrier auth page protocol
    public final void ensurePrivacyAndRun(Activity activity, int step, int type) { try { KeyboardUtils.hideSoftInput(activity); if ((hasPrivacyAgreed && type == 0) || (hasAuthProtocolChecked && type == 1)) { handleStep(step); } else { String carrier = authHelper != null && type == 1 ? authHelper.getCurrentCarrierName() : null; PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity, carrier); dialog.setOnAgreeListener(() -> onPrivacyAgreed(type, step)); dialog.show(); } } catch (Exception e) { e.printStackTrace(); } }
    /**
     * Type 0 updates the app checkbox. Type 1 marks the protocol on the helper as well, so the
     * carrier page shows it as checked. Both then persist consent and continue the step that was
     * requested.
     */
    private void onPrivacyAgreed(int type, int step) { if (type == 0) { hasPrivacyAgreed = true; refreshPrivacyCheck(); } else if (authHelper != null && type == 1) { hasAuthProtocolChecked = true; authHelper.setProtocolChecked(true); } saveAgreedPrivacy(); handleStep(step); }
    /**
     * Both the tint and the icon follow hasPrivacyAgreed, so this must be called after every
     * change to it.
     */
    public final void refreshPrivacyCheck() { binding.includeAgreement.checkbox.setColorFilter(getResources().getColor(hasPrivacyAgreed ? R.color.colorAccent : R.color.text_gray)); binding.includeAgreement.checkbox.setImageResource(hasPrivacyAgreed ? R.mipmap.icon_checked_04 : R.mipmap.icon_checked_03); }

    /**
     * Passes "" when the field has no text, so the phone login screen always gets a string.
     */
    public final void openPhoneLogin() { Intent intent = new Intent(LoginActivity.this, PhoneLoginActivity.class); intent.putExtra("phone", binding.phone.getText() == null ? "" : binding.phone.getText().toString()); startActivity(intent); }
    /**
     * Null model fields become "". The register screen that links WeChat is chosen whenever a
     * WeChat appid is configured.
     */
    public final void openRegister(MobileAuthLoginRegisterModel model) { try { String phone = model.phone == null ? "" : model.phone, code = model.code == null ? "" : model.code, zone = model.zone == null ? "" : model.zone; Intent intent = new Intent(LoginActivity.this, AppConfigManager.getInstance().hasWxAppid() ? RegisterBindWechatActivity.class : RegisterSubmitActivity.class); intent.putExtra("phone", phone); intent.putExtra("phone_zone", zone); intent.putExtra("sms_code", code); startActivity(intent); } catch (Exception e) { e.printStackTrace(); } }
    /**
     * type 1 and the stored openid and unionid mark this registration as coming from WeChat; the
     * fields were set by WechatUserInfoCallback.
     */
    public void openWechatRegister(String name, int gender, String avatar, String token, String refreshToken) { Intent intent = new Intent(LoginActivity.this, RegisterSubmitActivity.class); intent.putExtra("nickname", name); intent.putExtra("gender", gender); intent.putExtra("wx_openid", wxOpenid); intent.putExtra("access_token", token); intent.putExtra("type", 1); intent.putExtra("faceurl", avatar); intent.putExtra("unionid", unionid); intent.putExtra("refresh_token", refreshToken); startActivity(intent); }

    public class LoginWayCallback extends LoginRegisterWayRequest {
        /**
         * Shows a loading message before sending; every outcome below ends it with
         * onCountdownFinished.
         */
        @Override public Call request(String zone, String phone) { LoadingHelper.getInstance().showMessageRes(LoginActivity.this, R.string.dialog_request_submit); return super.request(zone, phone); }
        /**
         * Ways 0 and 1 send an SMS captcha tagged with this class name, which onSendSmsEvent
         * matches. Way 2 opens password login. Other values do nothing beyond ending the loading.
         */
        @Override public void onPostExecute(Integer loginWay) { try { LoadingHelper.getInstance().onCountdownFinished(); if (loginWay == 0 || loginWay == 1) { captchaType = loginWay; if (binding.phone.getText() != null) sendSmsCaptcha("86", binding.phone.getText().toString(), LoginActivity.this.getClass().getName(), captchaType); } else if (loginWay == 2) { if (binding.phone.getText() == null) return; Intent intent = new Intent(LoginActivity.this, AccountPwdLoginActivity.class); intent.putExtra("phone_zone", "86"); intent.putExtra("phone", binding.phone.getText().toString()); startActivity(intent); } } catch (Exception e) { e.printStackTrace(); } }
        @Override public void onErrorResult(ErrorResult errorResult) { LoadingHelper.getInstance().onCountdownFinished(); ToastUtils.showShort(errorResult.msg); }
    }

    public class WechatUserInfoCallback extends WechatUserInfoRequest {
        /**
         * Uses the top activity as the loading host, since this may run while another screen is in
         * front.
         */
        @Override public Call request(String code) { LoadingHelper.getInstance().showMessageRes(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), R.string.dialog_request_submit); return super.request(code); }
        /**
         * Both ids are required; if either is missing, the loading ends and the flow stops.
         * Otherwise the loading stays up until WechatLoginCallback finishes.
         */
        @Override public void onPostExecute(WechatUserInfoModel wechatUserInfo) { if (wechatUserInfo == null || TextUtils.isEmpty(wechatUserInfo.openid) || TextUtils.isEmpty(wechatUserInfo.unionid)) { LoadingHelper.getInstance().onCountdownFinished(); return; } wxOpenid = wechatUserInfo.openid; unionid = wechatUserInfo.unionid; new WechatLoginCallback(wechatUserInfo).request(wxOpenid, unionid); }
        @Override public void onErrorResult(ErrorResult errorResult) { LoadingHelper.getInstance().onCountdownFinished(); ToastUtils.showShort(errorResult.msg); }
    }

    /**
     * Keeps the WeChat profile so that a 404 can go straight to registration with it.
     */
    public class WechatLoginCallback extends LoginWechatRequest {
        public WechatUserInfoModel wechatUserInfo;
        public WechatLoginCallback(WechatUserInfoModel wechatUserInfo) { this.wechatUserInfo = wechatUserInfo; }
        @Override public void onPostExecute(UsersLoginModel users) { LoadingHelper.getInstance().onCountdownFinished(); handleLoginResult(users); }
        /**
         * A 404 means there is no account for these ids yet, so the user is sent to register with
         * the WeChat nickname, sex, avatar and tokens. Any other code only shows its message.
         */
        @Override public void onErrorResult(ErrorResult errorResult) { LoadingHelper.getInstance().onCountdownFinished(); if (errorResult == null) return; if (errorResult.code != 404) { ToastUtils.showShort(errorResult.msg); return; } openWechatRegister(wechatUserInfo.nickname, wechatUserInfo.sex, wechatUserInfo.headimgurl, wechatUserInfo.access_token, wechatUserInfo.refresh_token); }
    }

    public class MobileAuthCallback extends MobileAuthRequest {
        /**
         * Type 1 logs the user in; any other type opens registration. The carrier page is closed
         * after either.
         */
        @Override public void onPostExecute(MobileAuthLoginRegisterModel model) { try { if (model.type == 1) handleLoginResult(model.users); else openRegister(model); if (authHelper != null) { authHelper.hideLoginLoading(); authHelper.quitLoginPage(); } } catch (Exception e) { e.printStackTrace(); } }
        /**
         * After the toast and closing the carrier page, step 3 opens phone login under carrier
         * consent. Example: if the protocol was already checked, the phone screen opens at once;
         * if not, the dialog shows the current carrier name first.
         */
        @Override public void onErrorResult(ErrorResult errorResult) { try { ToastUtils.showShort(errorResult.msg); if (authHelper != null) { authHelper.hideLoginLoading(); authHelper.quitLoginPage(); } ensurePrivacyAndRun(LoginActivity.this, 3, 1); } catch (Exception e) { e.printStackTrace(); } }
    }
}
