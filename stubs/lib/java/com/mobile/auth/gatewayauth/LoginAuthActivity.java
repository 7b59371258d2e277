// Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth): LoginAuthActivity, the SDK's one-tap login page
// (never opened here, since the SDK reports its environment unavailable).
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
