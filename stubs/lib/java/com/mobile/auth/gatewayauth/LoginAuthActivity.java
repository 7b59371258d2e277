// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): LoginAuthActivity.
package com.mobile.auth.gatewayauth;

import android.app.Activity;

// The SDK's one-tap login page, never opened here since the SDK reports its environment unavailable.
public class LoginAuthActivity extends Activity {
}
