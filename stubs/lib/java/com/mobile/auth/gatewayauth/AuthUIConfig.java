// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): AuthUIConfig.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

// The look of the SDK's login page; the page never opens here (environment unavailable), so the builder only accepts the settings.
public class AuthUIConfig {
    private AuthUIConfig() {
    }

    public static class Builder {
        public Builder setNavColor(int a) { return this; }
        public Builder setNavHidden(boolean a) { return this; }
        public Builder setNavReturnHidden(boolean a) { return this; }
        public Builder setNavReturnImgHeight(int a) { return this; }
        public Builder setNavReturnImgWidth(int a) { return this; }
        public Builder setNavText(String a) { return this; }
        public Builder setNavReturnImgDrawable(Drawable a) { return this; }
        public Builder setWebNavColor(int a) { return this; }
        public Builder setWebNavTextColor(int a) { return this; }
        public Builder setWebNavReturnImgDrawable(Drawable a) { return this; }
        public Builder setStatusBarColor(int a) { return this; }
        public Builder setStatusBarHidden(boolean a) { return this; }
        public Builder setStatusBarUIFlag(int a) { return this; }
        public Builder setLightColor(boolean a) { return this; }
        public Builder setWebViewStatusBarColor(int a) { return this; }
        public Builder setLogoHidden(boolean a) { return this; }
        public Builder setLogoImgDrawable(Drawable a) { return this; }
        public Builder setLogoOffsetY(int a) { return this; }
        public Builder setLogoWidth(int a) { return this; }
        public Builder setLogoHeight(int a) { return this; }
        public Builder setSloganHidden(boolean a) { return this; }
        public Builder setSloganTextSizeDp(int a) { return this; }
        public Builder setSloganOffsetY(int a) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable a) { return this; }
        public Builder setLogBtnHeight(int a) { return this; }
        public Builder setLogBtnOffsetY(int a) { return this; }
        public Builder setSwitchAccHidden(boolean a) { return this; }
        public Builder setSwitchAccTextSizeDp(int a) { return this; }
        public Builder setSwitchAccTextColor(int a) { return this; }
        public Builder setSwitchOffsetY(int a) { return this; }
        public Builder setNumberSizeDp(int a) { return this; }
        public Builder setNumFieldOffsetY(int a) { return this; }
        public Builder setPrivacyBefore(String a) { return this; }
        public Builder setAppPrivacyOne(String a, String b) { return this; }
        public Builder setAppPrivacyTwo(String a, String b) { return this; }
        public Builder setPrivacyState(boolean a) { return this; }
        public Builder setCheckboxHidden(boolean a) { return this; }
        public Builder setUncheckedImgDrawable(Drawable a) { return this; }
        public Builder setCheckedImgDrawable(Drawable a) { return this; }
        public Builder setVendorPrivacyPrefix(String a) { return this; }
        public Builder setVendorPrivacySuffix(String a) { return this; }
        public Builder setAppPrivacyColor(int a, int b) { return this; }
        public Builder setPrivacyTextSize(int a) { return this; }
        public Builder setCheckBoxHeight(int a) { return this; }
        public Builder setCheckBoxWidth(int a) { return this; }
        public Builder setPrivacyOffsetY_B(int a) { return this; }
        public Builder setLogBtnToastHidden(boolean a) { return this; }
        public Builder setScreenOrientation(int a) { return this; }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
