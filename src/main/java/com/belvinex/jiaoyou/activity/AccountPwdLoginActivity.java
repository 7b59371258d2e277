/*
 * Password login screen for a phone number handed over in the intent. onCreate shows the formatted
 * number and wires the listeners. The login button stays disabled until the password field holds
 * non-blank text. A click sends phone, zone and password through LoginTask, which shows a loading
 * dialog before the request and dismisses it on either outcome. The forgotten-password path
 * confirms in a dialog and calls sendSmsCaptcha tagged with this class name and type 2;
 * onSendSmsEvent acts only on events carrying that tag and on success opens
 * SmsCaptchaSubmitActivity with the same number and type. EventBus registration lasts from the
 * first onStart until onDestroy.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.UsersLoginModel;
import com.belvinex.jiaoyou.net.LoginRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.text.MessageFormat;

import app.model.holder.IntStringHolder;

import util.AlertDialogHelper;
import util.ResultChecker;

import app.loading.LoadingHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.binding.AccountPwdLoginBinding;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class AccountPwdLoginActivity extends BaseActivity {

    /**
     * Set in onCreate before any listener is attached; every view access in this class goes
     * through it.
     */
    private AccountPwdLoginBinding binding;

    // 要登录的账号
    private String phone;
    /**
     * Both are filled from intent extras in fillPhoneNumber and then reused unchanged for the
     * login request, the SMS request and the extras forwarded to SmsCaptchaSubmitActivity.
     */
    private String phoneZone;

    @Override
    public void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccountPwdLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        // Must run after binding is set, because it writes into binding.phoneNumber; it also fills
        // phone and phoneZone, which the listeners read later.
        fillPhoneNumber();

        setupListeners();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Subscribe to the SMS result events
        if (!EventBus.getDefault().isRegistered(this)) {
            // onStart runs on every return to the foreground, and EventBus throws when an already
            // registered subscriber registers again, hence the isRegistered check.
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here keeps the subscription alive while the screen is stopped, so an
        // SMS result that arrives while another screen is in front is still handled.
        EventBus.getDefault().unregister(this);
    }

    private void setupListeners() {
        // When the reported height drops to 0, the cursor is taken off the password field, however
        // the keyboard was closed.
        KeyboardUtils.registerSoftInputChangedListener(this, (int height) -> {
            // Keyboard hidden
            if(height == 0){
                binding.password.clearFocus();
            }
        });

        binding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The login button is only enabled once a password has been entered
                binding.login.setEnabled((binding.password.getText() != null && binding.password.getText().toString().trim().length() > 0));
            }
        });

        binding.forgetPwd.setOnClickListener(this::showForgetPwdDialog);

        binding.login.setOnClickListener(this::onLoginClick);
    }

    private void showForgetPwdDialog(View view) {
        AlertDialogHelper.show(this, R.string.tips, R.string.foget_pwd_send_sms_tips, R.string.ok, this::onSendSmsConfirmed, R.string.cancel, AccountPwdLoginActivity::dismissDialog);
    }

    /**
     * Shared handler for the cancel button; it only closes the dialog and sends nothing.
     */
    private static void dismissDialog(DialogInterface dialog, int witch) {
        dialog.dismiss();
    }

    private void onSendSmsConfirmed(DialogInterface dialog, int witch) {
        dialog.dismiss();

        // The class name tags the request so that onSendSmsEvent can recognise the matching
        // result, and 2 must equal toReg there, which is forwarded as captcha_type.
        sendSmsCaptcha(phoneZone, phone, getClass().getName(), 2);
    }

    /**
     * Shows the phone number passed in the intent.
     */
    private void fillPhoneNumber() {
        phone = getIntent().getStringExtra("phone");
        phoneZone = getIntent().getStringExtra("phone_zone");

        String phoneText;

        // The phone extra must be present, because a missing extra throws here. An 11-character
        // number is grouped 3-4-4, e.g. zone 86 and 13812345678 give +86 138 1234 5678; any other
        // length is shown whole, e.g. +86 12345.
        int length = phone.length();
        if (length == 11) {

            phoneText = MessageFormat.format("+{0} {1} {2} {3}", phoneZone, phone.substring(0, 3), phone.substring(3, 7), phone.substring(7, 11));
        } else {
            phoneText = MessageFormat.format("+{0} {1}", phoneZone, phone);
        }

        binding.phoneNumber.setText(getString(R.string.phone_number_phone_number, phoneText));
    }

    /**
     * Static bridge that forwards to the one-argument handleLoginResult of the given activity;
     * LoginTask calls it with its outer activity.
     */
    public static void handleLoginResult(AccountPwdLoginActivity activity, UsersLoginModel model) {
        activity.handleLoginResult(model);
    }

    /**
     * Logs in with phone number and password.
     */
    public class LoginTask extends LoginRequest {
        /**
         * An inner, non-static class, so its callbacks can reach the outer activity for the
         * loading dialog and the result. Each callback dismisses the loading dialog that request
         * opened.
         */
        @Override
        public void onPostExecute(final UsersLoginModel result) {
            LoadingHelper.getInstance().dismiss();
            handleLoginResult(AccountPwdLoginActivity.this, result);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingHelper.getInstance().dismiss();
            // The password field keeps its text after an error, so the user can simply press login
            // again.
            ToastUtils.showShort(errorResult.msg);
        }

        @Override
        public Call request(String phone, String phoneZone, String password) {
            // The dialog is shown before the network call starts, so it is already up when either
            // callback comes back and dismisses it.
            LoadingHelper.getInstance().showMessageRes(AccountPwdLoginActivity.this, R.string.dialog_request_submit);
            return super.request(phone, phoneZone, password);
        }
    }

    /**
     * Login button click.
     *
     * @param v v
     */
    private void onLoginClick(View v) {

        KeyboardUtils.hideSoftInput(this);

        // A null text sends nothing; otherwise the text is sent untrimmed, so surrounding spaces
        // become part of the password.
        if (binding.password.getText() != null) {
            new LoginTask().request(phone, phoneZone, binding.password.getText().toString());
        }
    }

    /**
     * Result of sending the SMS captcha.
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSmsEvent(IntStringHolder event) {

        try {

            // Compared with event.text; it matches the tag set in onSendSmsConfirmed because both
            // sides use getClass().getName().
            String clzName = AccountPwdLoginActivity.this.getClass().getName();

            // Must equal the type passed to sendSmsCaptcha in onSendSmsConfirmed; the next screen
            // receives it as captcha_type.
            int toReg = 2;

            // Only handle events that were requested by this screen
            if (!clzName.equals(event.text)) {
                return;
            }

            boolean success = ResultChecker.isSuccess(event);

            // A failed result shows nothing here; only a success opens the captcha entry screen.
            if (success) {
                Intent intent = new Intent(this, SmsCaptchaSubmitActivity.class);
                intent.putExtra("captcha_type", toReg);
                intent.putExtra("phone", phone);
                intent.putExtra("phone_zone", phoneZone);
                startActivity(intent);
            }

        } catch (Exception e) {
            // Any exception raised while handling the event is printed and swallowed, so the
            // screen stays as it was.
            e.printStackTrace();
        }
    }


}
