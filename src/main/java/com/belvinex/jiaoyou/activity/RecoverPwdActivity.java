/*
 * Final step of password recovery: the user types a new password, which is sent with the phone,
 * zone and SMS code taken from the intent. onCreate reads those extras and then wires the
 * listeners. After each edit, the Next button is enabled or disabled by the length of the trimmed
 * password. Tapping Next hides the keyboard and runs RecoverPwdTask, which shows a loading dialog,
 * closes it on either outcome, and then either passes the result to handleLoginResult or toasts
 * the server message.
 */
package com.belvinex.jiaoyou.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.UsersLoginModel;
import com.belvinex.jiaoyou.net.RecoverPwdRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import app.ui.binding.RecoverPwdBinding;

import app.loading.LoadingHelper;

import okhttp3.Call;

/**
 * 找回密码
 */
public class RecoverPwdActivity extends BaseActivity {

    public RecoverPwdBinding binding;

    public String phone;
    public String phoneZone;
    public String smsCode;

    /**
     * A new task is created on each tap, so repeated taps send repeated requests.
     */
    public class RecoverPwdTask extends RecoverPwdRequest {
        @Override
        public Call request(String phone, String phone_zone, String smscode, String password) {
            LoadingHelper.getInstance().showMessageRes(RecoverPwdActivity.this, R.string.dialog_request_submit);
            return super.request(phone, phone_zone, smscode, password);
        }

        @Override
        public void onPostExecute(UsersLoginModel responseModel) {
            LoadingHelper.getInstance().onCountdownFinished();
            handleLoginResult(responseModel);
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingHelper.getInstance().onCountdownFinished();
            ToastUtils.showShort(result.msg);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecoverPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The up arrow is switched off in the action bar and the toolbar icon is cleared, leaving
        // this screen with no back arrow.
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
        KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardStateChanged);
        binding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Needs at least 8 characters after trimming: "  abc12345 " trims to 8 and enables
                // the button, while "  abc " trims to 3 and disables it.
                binding.next.setEnabled(binding.password.getText() != null && binding.password.getText().toString().trim().length() >= 8);
            }
        });
        binding.next.setOnClickListener(this::onSubmit);
    }

    /**
     * 读取intent参数
     */
    public final void readIntentExtras() {
        // A missing extra leaves null, and that null is sent as is in the request.
        phone = getIntent().getStringExtra("phone");
        phoneZone = getIntent().getStringExtra("phone_zone");
        smsCode = getIntent().getStringExtra("sms_code");
    }

    private void onKeyboardStateChanged(int state) {
        // When the soft-input listener reports 0, focus leaves the password field, so no cursor
        // stays behind once the keyboard is gone.
        if (state == 0) {
            binding.password.clearFocus();
        }
    }

    /**
     * 提交登录事件
     */
    private void onSubmit(View view) {
        KeyboardUtils.hideSoftInput(this);
        if (binding.password.getText() != null) {
            // The password is sent untrimmed, although the enable check measures it trimmed.
            new RecoverPwdTask().request(phone, phoneZone, smsCode, binding.password.getText().toString());
        }
    }

}
