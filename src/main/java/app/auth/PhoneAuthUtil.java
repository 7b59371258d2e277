/*
 * Drives a one-tap phone number login through the gatewayauth PhoneNumberAuthHelper. createHelper
 * gets the helper with a token listener, gives it the key from AppConfigManager and runs an
 * environment check. The caller keeps that helper and later hands it to startLogin. startLogin
 * clears earlier custom layouts, attaches the listeners and a custom XML layout, and builds the
 * screen's look: bars, logo, number, button, account switch and privacy checkbox. It then requests
 * the login token, whose result arrives through the listener.
 */
package app.auth;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.belvinex.jiaoyou.R;

import app.constants.ApiUrls;

import picture.PictureAdapter;

import app.core.AppConfigManager;

/**
 * Stateless: both methods are static and share nothing but the helper the caller passes from one
 * to the other.
 */
public class PhoneAuthUtil {

    /**
     * Create phone number auth helper and check the environment.
     *
     * @param context  activity
     * @param listener token listener
     */
    public static PhoneNumberAuthHelper createHelper(Context context, TokenResultListener listener) {
        PhoneNumberAuthHelper mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, listener);
        // Logging is on during setup here; startLogin switches it off again before asking for the
        // token.
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(AppConfigManager.getInstance().getAliyunPhoneAuthSecretkey2());
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
        return mPhoneNumberAuthHelper;
    }

    /**
     * Start login.
     *
     * @param context       context
     * @param listener      auth result listener
     * @param uiClickListen click listener
     */
    public static void startLogin(final Context context,
                                  PhoneNumberAuthHelper mPhoneNumberAuthHelper,
                                  TokenResultListener listener,
                                  AuthUIControlClickListener uiClickListen,
                                  AbstractPnsViewDelegate delegate) {
        // Drops custom layouts and views left by an earlier call, so after the add below only this
        // call's layout and delegate are registered.
        mPhoneNumberAuthHelper.removeAuthRegisterXmlConfig();
        mPhoneNumberAuthHelper.removeAuthRegisterViewConfig();
        // This listener, which may differ from the one given to createHelper, is the one set on
        // the helper when the token request at the end is made.
        mPhoneNumberAuthHelper.setAuthListener(listener);
        mPhoneNumberAuthHelper.setUIClickListener(uiClickListen);

        // custom view layout.
        AuthRegisterXmlConfig.Builder builder = new AuthRegisterXmlConfig.Builder();
        // The delegate supplies the behavior for views inside view_mobile_auth; the built config
        // is then registered on the helper.
        builder.setLayout(R.layout.view_mobile_auth, delegate);
        mPhoneNumberAuthHelper.addAuthRegisterXmlConfig(builder.build());

        // build ui config.
        AuthUIConfig.Builder buildConfig = new AuthUIConfig.Builder();

        //  customized navigation bar
        buildConfig.setNavColor(context.getResources().getColor(R.color.window_background));
        buildConfig.setNavHidden(false);
        buildConfig.setNavReturnHidden(false);
        // No title text in the navigation bar; only the 25 by 25 close icon, tinted gray, is
        // shown.
        buildConfig.setNavReturnImgHeight(25);
        buildConfig.setNavReturnImgWidth(25);
        buildConfig.setNavText(null);
        buildConfig.setNavReturnImgDrawable(PictureAdapter.getTintedDrawable(context, R.mipmap.icon_action_bar_close_black, Color.parseColor("#646464"), 12));

        //  customized web view navigation bar
        buildConfig.setWebNavColor(context.getResources().getColor(R.color.window_background));
        buildConfig.setWebNavTextColor(Color.BLACK);
        buildConfig.setWebNavReturnImgDrawable(PictureAdapter.getTintedDrawable(context, R.mipmap.icon_action_bar_close_black, Color.parseColor("#646464"), 12));

        //  customized status bar
        buildConfig.setStatusBarColor(context.getResources().getColor(R.color.window_background));
        buildConfig.setStatusBarHidden(false);
        buildConfig.setStatusBarUIFlag(1);
        buildConfig.setLightColor(true);

        //  customized web view status bar
        buildConfig.setWebViewStatusBarColor(context.getResources().getColor(R.color.window_background));

        //  customized logo
        buildConfig.setLogoHidden(false);
        buildConfig.setLogoImgDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_launcher));
        // Vertical offsets stack the screen top to bottom: logo at 60 with height 80 ends at 140,
        // number at 170, the hidden slogan's slot at 210, button at 230 with height 45 ends at
        // 275, account switch at 320.
        buildConfig.setLogoOffsetY(60);
        buildConfig.setLogoWidth(80);
        buildConfig.setLogoHeight(80);

        //  customized slogan
        buildConfig.setSloganHidden(true);
        buildConfig.setSloganTextSizeDp(12);
        buildConfig.setSloganOffsetY(210);

        //  customized log in button
        buildConfig.setLogBtnBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.selector_button_bg));
        buildConfig.setLogBtnHeight(45);
        buildConfig.setLogBtnOffsetY(230);

        //  customized switch button
        buildConfig.setSwitchAccHidden(false);
        buildConfig.setSwitchAccTextSizeDp(13);
        buildConfig.setSwitchAccTextColor(context.getResources().getColor(R.color.text_gray));
        buildConfig.setSwitchOffsetY(320);

        //  customize phone number ui
        buildConfig.setNumberSizeDp(23);
        buildConfig.setNumFieldOffsetY(170);

        //  customize checker box ui
        buildConfig.setPrivacyBefore("我已阅读并同意");
        buildConfig.setAppPrivacyOne("《用户协议》", ApiUrls.agreementUrl);
        buildConfig.setAppPrivacyTwo("《隐私权政策》", ApiUrls.privacyPolicyUrl);
        // The privacy box starts unchecked each time this config is built.
        buildConfig.setPrivacyState(false);                   // checker default state
        buildConfig.setCheckboxHidden(false);
        //  unchecked checker image
        buildConfig.setUncheckedImgDrawable(PictureAdapter.getTintedDrawable(context, R.mipmap.icon_checked_03, context.getResources().getColor(R.color.text_gray), 20));
        //  checked checker image
        buildConfig.setCheckedImgDrawable(PictureAdapter.getTintedDrawable(context, R.mipmap.icon_checked_04, context.getResources().getColor(com.mobile.auth.R.color.colorAccent), 20));
        buildConfig.setVendorPrivacyPrefix("《");
        buildConfig.setVendorPrivacySuffix("》");
        buildConfig.setAppPrivacyColor(context.getResources().getColor(R.color.text_gray), Color.parseColor("#0095F1"));
        buildConfig.setPrivacyTextSize(12);
        buildConfig.setCheckBoxHeight(15);
        buildConfig.setCheckBoxWidth(15);
        buildConfig.setPrivacyOffsetY_B(8);

        //  hide the prompt asking to check the checkbox.
        buildConfig.setLogBtnToastHidden(true);

        //  set screen orientation
        buildConfig.setScreenOrientation(Build.VERSION.SDK_INT == 26 ? 3 : 7);

        mPhoneNumberAuthHelper.setAuthUIConfig(buildConfig.create());
        // Logging goes off and the same key from AppConfigManager is set again right before the
        // token request.
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(false);
        mPhoneNumberAuthHelper.setAuthSDKInfo(AppConfigManager.getInstance().getAliyunPhoneAuthSecretkey2());

        // 6000 is the timeout argument; the token or failure is reported to the listener set
        // above.
        mPhoneNumberAuthHelper.getLoginToken(context, 6000);
    }

}
