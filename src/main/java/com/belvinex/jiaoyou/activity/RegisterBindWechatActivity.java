/*
 * Registration step that offers to bind a WeChat account or to skip straight to
 * RegisterSubmitActivity with the phone data from the intent. A click sends a WeChat auth request
 * tagged with a fresh random state. The answer arrives on the main thread through EventBus, and
 * only a matching, successful response with a code goes on to fetch the WeChat user info. Complete
 * info triggers a register-and-login request: success goes to handleLoginResult, failure opens
 * RegisterSubmitActivity with the WeChat profile. Incomplete info falls back to the plain skip.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.ThirdAccountBaseActivity;
import com.belvinex.jiaoyou.model.UsersLoginModel;
import com.belvinex.jiaoyou.model.WechatUserInfoModel;
import com.belvinex.jiaoyou.net.RegisterWechatLoginRequest;
import com.belvinex.jiaoyou.net.WechatUserInfoRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.UUID;

import app.ui.binding.RegisterBindWechatBinding;

import app.model.holder.AuthResponseHolder;

import app.loading.LoadingHelper;

import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册 绑定微信
 */
public class RegisterBindWechatActivity extends ThirdAccountBaseActivity {

    public RegisterBindWechatBinding binding;

    /**
     * Phone data from the previous step, forwarded unchanged to RegisterSubmitActivity on every
     * path.
     */
    public String phone;
    public String phoneZone;
    public String smsCode;
    /**
     * State of the latest auth request; a response carrying any other state is ignored.
     */
    public String wechatState;
    /**
     * Assigned only after the openid, unionid and access_token check passes; goToRegisterSubmit
     * reads it.
     */
    public WechatUserInfoModel wechatUserInfo;

    /**
     * Shows no loading dialog of its own. The dialog opened by WechatUserInfoTask stays up until
     * one of these callbacks closes it.
     */
    public class RegisterWechatLoginTask extends RegisterWechatLoginRequest {
        @Override
        public void onPostExecute(UsersLoginModel responseModel) {
            LoadingHelper.getInstance().onCountdownFinished();
            handleLoginResult(responseModel);
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingHelper.getInstance().onCountdownFinished();
            // On failure the user continues registration with the WeChat profile filled in, rather
            // than seeing an error.
            goToRegisterSubmit();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RegisterBindWechatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false); // 关闭回退图标
            getToolbar().setNavigationIcon(null);
        }

        readIntentExtras();

        setupListeners();
    }

    /**
     * 设置listeners
     */
    public final void setupListeners() {
        binding.bindButton.setOnClickListener(this::onWechatLoginClick);
    }

    /**
     * 读取参数
     */
    public final void readIntentExtras() {
        phone = getIntent().getStringExtra("phone");
        phoneZone = getIntent().getStringExtra("phone_zone");
        smsCode = getIntent().getStringExtra("sms_code");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_jump, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int key = item.getItemId();
        if (key == R.id.jump) {
            // Returns true, so the skip item is consumed here.
            skipToRegisterSubmit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Prevents a second registration: onStart runs each time the screen returns, while
        // unregistering waits until onDestroy.
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginEvent(AuthResponseHolder holder) {
        try {
            // A null wechatState, before any click, never matches. A null state in the response
            // throws, and the exception is only logged.
            if (!holder.resp.state.equals(wechatState)) {
                return;
            }
            // Any matching response clears the authorizing flag, even a failed one, before the
            // error code is checked.
            wechatAuthorizing = false;
            if (holder.resp.errCode != BaseResp.ErrCode.ERR_OK) {
                return;
            }
            String code = holder.resp.code;
            if (TextUtils.isEmpty(code)) {
                return;
            }
            // Only an OK response with a non-empty code gets this far; every other case ends
            // silently.
            new WechatUserInfoTask().request(code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击微信登录事件
     */
    private void onWechatLoginClick(View view) {
        // A new UUID for each click, so only the response to the newest request is accepted.
        wechatState = UUID.randomUUID().toString();
        sendWechatAuthRequest(wechatState);
    }

    /**
     * 跳过
     */
    public final void skipToRegisterSubmit() {
        // Passes only the phone data, with no WeChat fields.
        Intent intent = new Intent(RegisterBindWechatActivity.this, RegisterSubmitActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("sms_code", smsCode);
        intent.putExtra("phone_zone", phoneZone);
        RegisterBindWechatActivity.this.startActivity(intent);
    }

    /**
     * 跳转到RegisterSubmitActivity，并传递微信个人信息
     */
    public final void goToRegisterSubmit() {
        // Falls back to the plain skip when the profile is missing any of the three required
        // values.
        if (wechatUserInfo == null || TextUtils.isEmpty(wechatUserInfo.openid) ||
                TextUtils.isEmpty(wechatUserInfo.unionid) || TextUtils.isEmpty(wechatUserInfo.access_token)) {
            skipToRegisterSubmit();
            return;
        }
        Intent intent = new Intent(this, RegisterSubmitActivity.class);
        intent.putExtra("nickname", wechatUserInfo.nickname);
        intent.putExtra("gender", wechatUserInfo.sex);
        intent.putExtra("faceurl", wechatUserInfo.headimgurl);
        intent.putExtra("access_token", wechatUserInfo.access_token);
        intent.putExtra("refresh_token", wechatUserInfo.refresh_token);
        intent.putExtra("phone", phone);
        intent.putExtra("phone_zone", phoneZone);
        intent.putExtra("sms_code", smsCode);
        intent.putExtra("wx_openid", wechatUserInfo.openid);
        intent.putExtra("unionid", wechatUserInfo.unionid);
        startActivity(intent);
    }

    public class WechatUserInfoTask extends WechatUserInfoRequest {
        @Override
        public Call request(String code) {
            // The dialog is attached to whichever activity is on top, not necessarily this one.
            LoadingHelper.getInstance().showMessageRes(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), R.string.dialog_request_submit);
            return super.request(code);
        }

        @Override
        public void onPostExecute(WechatUserInfoModel result) {
            try {
                // Incomplete info closes the dialog and skips WeChat. Valid info keeps the dialog
                // open through the register request.
                if (result == null || TextUtils.isEmpty(result.openid) || TextUtils.isEmpty(result.unionid) || TextUtils.isEmpty(result.access_token)) {
                    LoadingHelper.getInstance().onCountdownFinished();
                    skipToRegisterSubmit();
                    return;
                }
                wechatUserInfo = result;
                // Argument order is zone, phone, SMS code, then unionid, openid and access token.
                new RegisterWechatLoginTask().request(phoneZone, phone, smsCode, wechatUserInfo.unionid, wechatUserInfo.openid, wechatUserInfo.access_token);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            // A user-info failure keeps the user on this screen with a toast, unlike a register
            // failure.
            LoadingHelper.getInstance().onCountdownFinished();
            ToastUtils.showShort(result.msg);
        }
    }

}
