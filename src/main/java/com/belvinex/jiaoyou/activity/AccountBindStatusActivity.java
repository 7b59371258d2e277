/*
 * Lets the user bind or unbind one third-party account on this screen; the intent extra
 * "bind_social_type" picks WeChat (1), QQ (2) or Alipay (3). The bind button reads the cached
 * UsersSsoModel: if the matching id is present it confirms and sends an unbind request, otherwise
 * it starts the provider's authorization. A WeChat result comes back as an EventBus
 * AuthResponseHolder and is matched by a random state string. An Alipay result comes from a
 * blocking SDK call on a worker thread and is handed to the main thread through MessageHandler.
 * Each successful bind or unbind stores the returned model in UserSession, posts a CountHolder
 * event and closes the screen.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import app.core.UserSession;
import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;
import app.loading.LoadingHelper;
import app.model.holder.AuthResponseHolder;
import app.model.holder.CountHolder;
import app.ui.binding.AccountBindStatusBinding;
import util.AlertDialogHelper;

import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.ThirdAccountBaseActivity;
import com.belvinex.jiaoyou.alipay.AuthResult;
import com.belvinex.jiaoyou.model.UsersSsoModel;
import com.belvinex.jiaoyou.net.AlipayAuthV2Request;
import com.belvinex.jiaoyou.net.BindAlipayRequest;
import com.belvinex.jiaoyou.net.BindWechatRequest;
import com.belvinex.jiaoyou.net.UnBindAccountRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class AccountBindStatusActivity extends ThirdAccountBaseActivity {

    /**
     * Tags the Message that carries the Alipay result map from the worker thread to
     * MessageHandler.
     */
    public static final int AUTH_MESSAGE_WHAT = 0x2;
    /**
     * The handler is created while the activity is being constructed on the main thread, so it
     * handles messages on the main looper. This is where the Alipay result can safely touch the
     * UI.
     */
    public final MessageHandler handler = new MessageHandler(this);
    public AccountBindStatusBinding binding;
    public UsersSsoModel usersSso;
    /**
     * Holds the random state sent with the last WeChat auth request. onWechatLoginEvent ignores
     * any response whose state differs from it.
     */
    public String wechatState;

    public int bindSocialType;

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs on the thread started by startAlipayAuth, because authV2 blocks until the user finishes
     * in the Alipay SDK. The result is therefore posted to the handler and not handled here.
     */
    private void runAlipayAuth(String orderString) {
        AuthTask task = new AuthTask(this);

        Map<String, String> result = task.authV2(orderString, true);

        Message msg = new Message();

        msg.what = AUTH_MESSAGE_WHAT;

        msg.obj = result;

        handler.sendMessage(msg);
    }

    public final void readBindSocialType() {
        try {
            // A missing extra reads as 0, and the screen then closes at once because there is no
            // account type to show.
            bindSocialType = getIntent().getIntExtra("bind_social_type", 0);
            // When there is no logged-in user or no SSO data, an empty model is used so that the
            // id checks below see "not bound" and avoid a null dereference.
            usersSso = UserSession.getInstance().getUser() == null || null == UserSession.getInstance().getUser().sso ? new UsersSsoModel() : UserSession.getInstance().getUser().sso;
            if (0 != bindSocialType) {
                showBindTypeInfo();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onUnbindConfirmed(int type, DialogInterface dialog, int which) {
        dialog.dismiss();

        // 解绑请求
        new UnbindAccountCallback().request(type);
    }

    /**
     * When the id for the current type is present the button unbinds; otherwise it starts that
     * provider's authorization. For type 2, only the unbind path exists.
     */
    private void onBindClick(View v) {
        if (bindSocialType == 1) {
            if (usersSso != null && !TextUtils.isEmpty(usersSso.wechatOpenid)) {
                showUnbindDialog(1);
            } else {
                // A fresh UUID is made for each attempt, so a response to an earlier request no
                // longer matches and is ignored.
                this.wechatState = UUID.randomUUID().toString();
                sendWechatAuthRequest(this.wechatState);
            }
        } else if (bindSocialType == 2) {
            if (usersSso != null && !TextUtils.isEmpty(usersSso.qqOpenid)) {
                showUnbindDialog(2);
            }
        } else if (bindSocialType == 3) {
            if (usersSso != null && !TextUtils.isEmpty(usersSso.alipayUserid)) {
                showUnbindDialog(3);
            } else {
                // 支付宝授权请求
                new AlipayAuthCallback().request();
            }
        }
    }

    public final void updateBindButton() {
        try {
            // The label reads "unbind" only when the id for the current type is non-empty. Every
            // other case, including an unknown type, reads "bind".
            if (null != usersSso &&
                    ((bindSocialType == 1 && !TextUtils.isEmpty(usersSso.wechatOpenid)) ||
                    (bindSocialType == 2 && !TextUtils.isEmpty(usersSso.qqOpenid)) ||
                    (bindSocialType == 3 && !TextUtils.isEmpty(usersSso.alipayUserid)))) {
                binding.bindBtn.setText(getString(R.string.unbind));
            } else {
                binding.bindBtn.setText(getString(R.string.immediately_bind));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showBindTypeInfo() {
        try {
            if (bindSocialType == 1) {
                binding.bindIcon.setImageResource(R.mipmap.bind_wechat);
                binding.tips02.setText(R.string.bind_social_account_tips_02);
                ActionBar actionBar = getSupportActionBar();
                // requireNonNull throws when the theme has no action bar; the catch below swallows
                // it and then skips updateBindButton.
                Objects.requireNonNull(actionBar).setTitle(R.string.bind_wechat);
            } else if (bindSocialType == 2) {
                binding.bindIcon.setImageResource(R.mipmap.bind_qq);
                binding.tips02.setText(R.string.bind_social_account_tips_03);
                ActionBar actionBar = getSupportActionBar();
                Objects.requireNonNull(actionBar).setTitle(R.string.bind_qq);
            } else if (bindSocialType == 3) {
                binding.bindIcon.setImageResource(R.mipmap.bind_alipay);
                binding.tips02.setText(R.string.bind_social_account_tips_04);
                ActionBar actionBar = getSupportActionBar();
                Objects.requireNonNull(actionBar).setTitle(R.string.bind_alipay);
            }
            updateBindButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showUnbindDialog(int type) {
        // Type 1 and any other unmatched type use the first tip text; types 2 and 3 get their own.
        int dialogTipContent = R.string.dialog_tips_content_01;
        if (type == 2) {
            dialogTipContent = R.string.dialog_tips_content_02;
        } else if (type == 3) {
            dialogTipContent = R.string.dialog_tips_content_03;
        }
        try {
            // The confirm button captures the type and sends the unbind request, while cancel only
            // closes the dialog.
            AlertDialogHelper.showConfirmDialog(this, R.string.tips, dialogTipContent, R.string.ok, (dialog, which) -> onUnbindConfirmed(type, dialog, which), R.string.cancel, AccountBindStatusActivity::dismissDialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 启动支付宝授权
    public static void startAlipayAuthFrom(AccountBindStatusActivity activity, String authInfo) {
        activity.startAlipayAuth(authInfo);
    }

    // 支付宝授权请求回调
    public class AlipayAuthCallback extends AlipayAuthV2Request {
        @Override
        public void onPostExecute(String data) {
            LoadingHelper.getInstance().dismissProgress();
            // An empty response closes the dialog and stops without starting the Alipay SDK.
            if (!TextUtils.isEmpty(data)) startAlipayAuthFrom(AccountBindStatusActivity.this, data);
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingHelper.getInstance().dismissProgress();
            ToastUtils.showShort(result.msg);
        }

        @Override
        public Call request() {
            LoadingHelper.getInstance().showMessageRes(AccountBindStatusActivity.this, R.string.dialog_request_submit);
            return super.request();
        }
    }

    // 绑定微信请求回调
    public class BindWechatCallback extends BindWechatRequest {
        @Override
        public void onPostExecute(UsersSsoModel data) {
            LoadingHelper.getInstance().dismissProgress();
            if (data != null) {
                ToastUtils.showShort(R.string.bind_success);
                // 缓存用户信息
                if (null != UserSession.getInstance().getUser()) {
                    // The local copy of the user is changed and saved only when a user is in the
                    // session. The event and the finish still happen when there is none.
                    UserSession.getInstance().getUser().sso = data;
                    UserSession.getInstance().saveUserInfo(UserSession.getInstance().getUser());
                }
                // 发送事件通知绑定状态变化
                EventBusHelper.getInstance().post(new CountHolder(1));
                finish();
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingHelper.getInstance().dismissProgress();
            ToastUtils.showShort(result.msg);
        }

        @Override
        public Call request(String authCode) {
            // Here the progress dialog is attached to whatever activity is on top, unlike the
            // other requests, which use this activity.
            LoadingHelper.getInstance().showMessageRes(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), R.string.dialog_request_submit);
            return super.request(authCode);
        }
    }

    // 自定义结果处理类
    public static class MessageHandler extends Handler {
        /**
         * Kept as a weak reference so that a pending message does not keep a finished activity
         * alive.
         */
        public final WeakReference<AccountBindStatusActivity> activityRef;

        public MessageHandler(AccountBindStatusActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                AccountBindStatusActivity activity = this.activityRef.get();
                if (msg.what == AUTH_MESSAGE_WHAT) {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);

                    // 结果码
                    String resultCode = authResult.getResultCode();

                    // 判断resultStatus 为9000且result_code
                    // 为200，则代表授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(resultCode, "200")) {
                        if (!TextUtils.isEmpty(authResult.getAuthCode())) {
                            // 请求绑定支付宝
                            activity.new BindAlipayCallback().request(authResult.getAuthCode());
                        }
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showShort(R.string.auth_fail);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 绑定支付宝请求回调
    public class BindAlipayCallback extends BindAlipayRequest {
        @Override
        public void onPostExecute(UsersSsoModel data) {
            try {
                LoadingHelper.getInstance().dismissProgress();
                if (data != null) {
                    ToastUtils.showShort(R.string.bind_success);
                    // 缓存用户信息
                    if (null != UserSession.getInstance().getUser()) {
                        UserSession.getInstance().getUser().sso = data;
                        UserSession.getInstance().saveUserInfo(UserSession.getInstance().getUser());
                    }
                    // 发送事件通知绑定状态变化
                    EventBusHelper.getInstance().post(new CountHolder(1));
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingHelper.getInstance().dismissProgress();
            ToastUtils.showShort(result.msg);
        }

        @Override
        public Call request(String authCode) {
            LoadingHelper.getInstance().showMessageRes(AccountBindStatusActivity.this, R.string.dialog_request_submit);
            return super.request(authCode);
        }
    }

    public class UnbindAccountCallback extends UnBindAccountRequest {

        /**
         * Saved by request() so that onPostExecute can post it in the CountHolder event once the
         * server replies.
         */
        public int unbindType;

        @Override
        public void onPostExecute(UsersSsoModel data) {
            LoadingHelper.getInstance().dismissProgress();
            if (data != null) {
                ToastUtils.showShort(R.string.unbind_success);
                // 缓存用户信息
                if (null != UserSession.getInstance().getUser()) {
                    UserSession.getInstance().getUser().sso = data;
                    UserSession.getInstance().saveUserInfo(UserSession.getInstance().getUser());
                }
                // 发送事件通知绑定状态变化
                EventBusHelper.getInstance().post(new CountHolder(unbindType));
                finish();
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingHelper.getInstance().dismissProgress();
            ToastUtils.showShort(result.msg);
        }

        @Override
        public Call request(Integer type) {
            unbindType = type;
            LoadingHelper.getInstance().showMessageRes(AccountBindStatusActivity.this, R.string.dialog_request_submit);
            return super.request(type);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AccountBindStatusBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        readBindSocialType();

        bindClickListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onStart. The activity stays subscribed from its
        // first start until it is destroyed, including while it is stopped.
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check prevents a double registration when onStart runs again after the activity
        // comes back to the foreground.
        if (!EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginEvent(AuthResponseHolder holder) {
        try {
            // 判断state
            if (!holder.resp.state.equals(wechatState)) return;
            wechatAuthorizing = false;

            // Only ERR_OK goes on to a bind request; a cancelled or failed response just clears
            // the flag above.
            if (holder.resp.errCode == SendAuth.Resp.ErrCode.ERR_OK) {
                String code = holder.resp.code;
                // 直接返回了，没有授权
                if (TextUtils.isEmpty(code)) return;
                // 获取到授权码，请求绑定微信
                new BindWechatCallback().request(code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void bindClickListener() {
        binding.bindBtn.setOnClickListener(this::onBindClick);
    }

    // 执行实际的支付宝授权（在新线程中异步执行）
    public final void startAlipayAuth(String authInfo) {
        try {
            Runnable authRunnable = () -> runAlipayAuth(authInfo);

            Thread authThread = new Thread(authRunnable);

            authThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
