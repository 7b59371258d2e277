/*
 * Checks the SMS code sent to a phone number and then continues the flow chosen by the captcha
 * type: 0 goes to registration, 1 logs in with the code, 2 opens password recovery and 3 binds the
 * phone to the signed-in user. Filling every box submits the code, and the nested request handlers
 * carry the result onward using the shared phone, zone and type fields. A 60-second countdown
 * decides when the resend link appears, and a successful resend reported over the event bus
 * restarts it. Leaving always goes through a confirmation dialog, and the keyboard is reopened
 * after a cancelled dialog or a failed check.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.UsersLoginModel;
import com.belvinex.jiaoyou.net.BindPhoneRequest;
import com.belvinex.jiaoyou.net.LoginSmsRequest;
import com.belvinex.jiaoyou.net.SmsCaptchaSubmitRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;
import com.belvinex.vcedittext.VerificationCodeInput.OnVerificationCodeChangedListener;

import java.text.MessageFormat;

import app.ui.binding.SmsCaptchaSubmitBinding;

import app.model.holder.IntStringHolder;
import app.model.holder.EmptyTrigger;

import util.AlertDialogHelper;
import util.ResultChecker;

import eventbus.EventBusHelper;

import app.core.AppConfigManager;
import app.core.UserSession;

import app.loading.LoadingHelper;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：验证短信验证码
 */
public class SmsCaptchaSubmitActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; every other method reads the screen's views through it,
     * so it must be set before initData runs.
     */
    public SmsCaptchaSubmitBinding mBinding;

    /**
     * 手机号码
     */
    public String mPhone;
    /**
     * 手机区号
     */
    public String mPhoneZone;
    /**
     * 短信验证码类型
     */
    public int mCaptchaType;
    /**
     * 倒计时
     */
    public CountDownTimer mCountDownTimer;
    /**
     * 是否已确认退出（避免退出时showKeyboard覆盖）
     */
    public boolean mIsExiting = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = SmsCaptchaSubmitBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initData();
        initListener();
    }

    /**
     * 读取页面参数并启动倒计时
     */
    public final void initData() {
        // 手机号码
        mPhone = getIntent().getStringExtra("phone");

        // 短信验证码类型
        mCaptchaType = getIntent().getIntExtra("captcha_type", 0);

        // 手机区号
        mPhoneZone = getIntent().getStringExtra("phone_zone");
        // A missing or empty zone falls back to 86, so with no extra and phone "12345" the label
        // reads "(+86)12345".
        if (TextUtils.isEmpty(mPhoneZone)) {
            mPhoneZone = "86";
        }

        mBinding.phoneNumber.setText(MessageFormat.format("(+{0}){1}", mPhoneZone, mPhone));

        // 倒计时
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59,400 ms left shows "59".
                mBinding.countdown.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // When time runs out, the countdown is hidden and the layout holding the resend
                // link is shown instead.
                mBinding.countdownLayout.setVisibility(View.GONE);
                mBinding.notGetCodeLayout.setVisibility(View.VISIBLE);
            }
        };
        // This timer object is reused; onSendSmsEvent restarts it after a resend instead of
        // creating a new one.
        mCountDownTimer.start();
    }

    /**
     * 设置监听
     */
    public final void initListener() {
        // 验证码输入监听
        mBinding.smsCode.setOnVerificationCodeChangedListener(new OnVerificationCodeChangedListener() {
            @Override
            public void onCodeChanged(CharSequence oldText, int beforeCount, int afterCount, int start) {

            }

            @Override
            public void onCodeCompleted(CharSequence text) {
                // The keyboard is hidden before the loading dialog appears over the input.
                if (KeyboardUtils.isSoftInputVisible(SmsCaptchaSubmitActivity.this)) {
                    KeyboardUtils.hideSoftInput(mBinding.smsCode);
                }

                LoadingHelper.getInstance().showMessageRes(SmsCaptchaSubmitActivity.this, R.string.dialog_request_submit);

                // The typed code and the current type are sent; the answer arrives in
                // SmsCaptchaSubmitHandler, which branches on mCaptchaType.
                new SmsCaptchaSubmitHandler().request(mPhone, mPhoneZone, text.toString(), mCaptchaType);
            }
        });

        // 收不到验证码，点击重新发送
        mBinding.renewSend.setOnClickListener(v -> sendSmsCaptcha(mPhoneZone, mPhone, SmsCaptchaSubmitActivity.this.getClass().getName(), mCaptchaType));
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, so the check avoids
        // registering twice; unregistering happens only in onDestroy.
        if (!EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard is requested 200 ms after each resume so the code field gets focus again on
        // returning to this screen.
        new Handler().postDelayed(() -> KeyboardUtils.showSoftInput(mBinding.smsCode), 200);
    }

    @Override
    public void onPause() {
        super.onPause();

        if (KeyboardUtils.isSoftInputVisible(this)) {
            KeyboardUtils.hideSoftInput(mBinding.smsCode);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops onTick and onFinish from touching the views after the screen is gone.
        mCountDownTimer.cancel();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through the same confirmation as the back key instead of
        // closing at once.
        if (item.getItemId() == android.R.id.home) {
            showExitDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * 显示退出确认弹框
     */
    public final void showExitDialog() {
        KeyboardUtils.hideSoftInput(this);
        // The message depends on the type: 1 uses back_tips_06, 2 uses back_tips_02, 3 uses
        // back_tips_03, and any other value, including 0, uses back_tips_01.
        AlertDialogHelper.showConfirmDialog(this,
                R.string.tips,
                mCaptchaType == 1 ? R.string.back_tips_06 : (mCaptchaType == 2 ? R.string.back_tips_02 : (mCaptchaType == 3 ? R.string.back_tips_03 : R.string.back_tips_01)),
                R.string.ok, (dialog12, which) -> confirmExit(dialog12, which), R.string.cancel, (dialog1, which) -> dismissDialog(dialog1, which))
                .setOnDismissListener(this::onExitDialogDismissed);
    }

    /**
     * 弹窗关闭后逻辑
     */
    private void onExitDialogDismissed(DialogInterface dialog1) {
        // The dismiss listener fires for both buttons and for cancelling; the flag tells a
        // confirmed exit apart so the keyboard is not reopened while finishing.
        if (!mIsExiting) {
            new Handler().postDelayed(this::showKeyboard, 200);
        }
    }

    /**
     * 确认退出
     */
    private void confirmExit(DialogInterface dialog, int which) {
        // The flag must be set before dismiss, because dismiss triggers onExitDialogDismissed
        // straight away.
        mIsExiting = true;
        dialog.dismiss();
        finish();
    }

    /**
     * 取消退出
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showKeyboard() {
        KeyboardUtils.showSoftInput(mBinding.smsCode);
    }

    /**
     * 监听短信发送事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSmsEvent(IntStringHolder trigger) {
        try {
            // Events meant for other screens are ignored; the text must equal this class's name,
            // which the resend click passes along.
            if (!this.getClass().getName().equals(trigger.text)) {
                return;
            }

            //发送结果
            if (ResultChecker.isSuccess(trigger)) {
                // On a successful resend the countdown is shown again and restarts from 60
                // seconds.
                mBinding.countdownLayout.setVisibility(View.VISIBLE);
                mBinding.notGetCodeLayout.setVisibility(View.GONE);

                mCountDownTimer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求验证短信验证码
     */
    public class SmsCaptchaSubmitHandler extends SmsCaptchaSubmitRequest {
        @Override
        public void onPostExecute(String result) {
            // Ends the loading state that was shown before the request was sent.
            LoadingHelper.getInstance().onCountdownFinished();

            //验证成功跳转
            final String phone = mPhone;
            // The code is read back from the input field, with null text treated as "".
            final String smsCode = mBinding.smsCode.getText() == null ? "" : mBinding.smsCode.getText().toString();
            final String phoneZone = mPhoneZone;
            // A type outside 0 to 3 matches no branch, so nothing further happens after loading
            // ends.
            if (mCaptchaType == 0) {
                //跳转到注册页面
                navigateToRegister();
            } else if (mCaptchaType == 1) {
                //执行登录
                LoadingHelper.getInstance().showMessageRes(SmsCaptchaSubmitActivity.this, R.string.dialog_request_submit);
                // The last two arguments are sent as empty strings; the result goes to
                // SmsLoginHandler.
                new SmsLoginHandler().request(phone, phoneZone, smsCode, "", "");
            } else if (mCaptchaType == 2) {
                //跳转到找回密码页
                Intent intent = new Intent(SmsCaptchaSubmitActivity.this, RecoverPwdActivity.class);

                //参数
                intent.putExtra("phone", phone);
                intent.putExtra("phone_zone", phoneZone);
                // Unlike registration, this branch leaves the screen open beneath password
                // recovery.
                intent.putExtra("sms_code", smsCode);

                //启动页面
                startActivity(intent);
            } else if (mCaptchaType == 3) {
                //绑定手机号码
                new BindPhoneHandler().request(phone, smsCode, phoneZone);
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            LoadingHelper.getInstance().onCountdownFinished();
            ToastUtils.showShort(error.msg);

            // The field is cleared so the whole code must be typed again, and the keyboard returns
            // after 200 ms.
            mBinding.smsCode.setText("");
            new Handler().postDelayed(this::showKeyboard, 200);
        }

        private void showKeyboard() {
            KeyboardUtils.showSoftInput(mBinding.smsCode);
        }
    }

    /**
     * 跳转到注册页面
     */
    public final void navigateToRegister() {
        try {
            //参数
            final String phone = mPhone;
            final String smsCode = mBinding.smsCode.getText() == null ? "" : mBinding.smsCode.getText().toString();
            final String phoneZone = mPhoneZone;

            //跳转页面
            final Class<?> cls = AppConfigManager.getInstance().hasWxAppid() ? RegisterBindWechatActivity.class : RegisterSubmitActivity.class;
            // The target is RegisterBindWechatActivity when AppConfigManager reports hasWxAppid,
            // otherwise RegisterSubmitActivity; both get the phone, zone and code.
            final Intent intent = new Intent(this, cls);
            intent.putExtra("phone", phone);
            intent.putExtra("phone_zone", phoneZone);
            intent.putExtra("sms_code", smsCode);
            startActivity(intent);

            //结束本页
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 执行注册/登陆
     */
    public class SmsLoginHandler extends LoginSmsRequest {
        @Override
        public void onPostExecute(UsersLoginModel result) {
            try {
                // Any exception thrown while handling the login result is caught and only printed,
                // so the screen stays open.
                LoadingHelper.getInstance().onCountdownFinished();

                //处理登录结果
                handleLoginResult(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            LoadingHelper.getInstance().onCountdownFinished();
            // Code 406 (the number must register first) opens registration with the phone, zone and
            // code instead of showing the error; the OK result is set as well.
            if (error.code == 406) {
                //需要注册
                mCaptchaType = 0;

                //返回参数
                final Intent intent = new Intent();
                // The result carries type 0 so the caller learns that the number still needs to
                // register.
                intent.putExtra("phone", mPhone);
                intent.putExtra("captcha_type", mCaptchaType);
                intent.putExtra("sms_code", mBinding.smsCode.getText() == null ? "" : mBinding.smsCode.getText().toString());
                intent.putExtra("phone_zone", mPhoneZone);

                //返回
                setResult(Activity.RESULT_OK, intent);
                // navigateToRegister finishes this screen, which delivers the result set above;
                // setResult has to come before that finish.
                navigateToRegister();
            } else {
                ToastUtils.showShort(error.msg);
            }
        }
    }

    /**
     * 绑定手机号码
     */
    public class BindPhoneHandler extends BindPhoneRequest {
        @Override
        public void onPostExecute(String result) {
            try {
                LoadingHelper.getInstance().onCountdownFinished();

                //提交后的操作
                if (!TextUtils.isEmpty(result)) {
                    //手机号码
                    UserSession.getInstance().getUser().phone = result;
                    // The string returned by the server is stored as the user's phone and saved,
                    // and the EmptyTrigger event then tells other subscribers; an empty result
                    // only closes loading.
                    UserSession.getInstance().saveUserInfo(UserSession.getInstance().getUser());
                    EventBusHelper.getInstance().post(new EmptyTrigger());

                    //跳转页面
                    final Intent intent = new Intent(SmsCaptchaSubmitActivity.this, SecurityCenterActivity.class);
                    // CLEAR_TOP brings back an existing SecurityCenterActivity in the task and
                    // closes the screens above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    //提示
                    ToastUtils.showShort(R.string.bind_success);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public Call request(String phone, String smsCode, String phoneZone) {
            // The loading message is shown here, so callers only need to call request.
            LoadingHelper.getInstance().showMessageRes(SmsCaptchaSubmitActivity.this, R.string.dialog_request_submit);
            return super.request(phone, smsCode, phoneZone);
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            LoadingHelper.getInstance().onCountdownFinished();
            // Unlike a failed code check, a failed bind leaves the typed code in place.
            ToastUtils.showShort(error.msg);
        }
    }

}
