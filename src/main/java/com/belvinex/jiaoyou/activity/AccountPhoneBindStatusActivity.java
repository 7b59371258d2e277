/*
 * Shows whether a phone number is bound to the logged-in user, and opens SmsCaptchaRequestActivity
 * to bind or replace it. The status is drawn once, in onCreate, from UserSession, and the screen
 * closes itself when the captcha flow returns RESULT_OK.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.core.UserSession;
import app.ui.binding.AccountPhoneBindStatusBinding;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;

public class AccountPhoneBindStatusActivity extends BaseActivity {

    public AccountPhoneBindStatusBinding binding;
    /**
     * Matches the result of the captcha screen in onActivityResult.
     */
    public static final int REQUEST_CODE_BIND_PHONE = 0x65;

    /**
     * A user with a stored phone and a user without one take the same path: both open the captcha
     * screen with captcha_type 3 and wait for its result.
     */
    private void onBindPhoneClick(View v) {
        if (UserSession.getInstance().getUser() == null || TextUtils.isEmpty(UserSession.getInstance().getUser().phone)) {
            Intent intent = new Intent();
            intent.setClass(AccountPhoneBindStatusActivity.this, SmsCaptchaRequestActivity.class);
            intent.putExtra("captcha_type", 0x3);
            startActivityForResult(intent, REQUEST_CODE_BIND_PHONE);
        } else {
            Intent intent = new Intent();
            intent.setClass(AccountPhoneBindStatusActivity.this, SmsCaptchaRequestActivity.class);
            intent.putExtra("captcha_type", 0x3);
            startActivityForResult(intent, REQUEST_CODE_BIND_PHONE);
        }
    }

    public final void updatePhoneStatus() {
        try {
            // A missing user counts as "not bound", the same as an empty phone, so the screen
            // never dereferences a null user.
            if (UserSession.getInstance().getUser() != null && !TextUtils.isEmpty(UserSession.getInstance().getUser().phone)) {
                binding.bindPhoneIcon.setImageResource(R.mipmap.bind_phone_success_icon);
                binding.bindPhoneBtn.setText(getString(R.string.replace_phone));
                binding.bindPhoneInfo.setText(String.format(getString(R.string.bind_phone_info), UserSession.getInstance().getUser().phone));
            } else {
                binding.bindPhoneIcon.setImageResource(R.mipmap.not_bing_phone_icon);
                binding.bindPhoneBtn.setText(getString(R.string.bind_phone));
                binding.bindPhoneInfo.setText(R.string.not_bind_phone_info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // updatePhoneStatus runs only in onCreate, so this screen would keep showing the old
        // status. It closes on success, and any other result code leaves it open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_BIND_PHONE) {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = AccountPhoneBindStatusBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        updatePhoneStatus();

        bindClickListener();
    }

    public final void bindClickListener() {
        binding.bindPhoneBtn.setOnClickListener(this::onBindPhoneClick);
    }
}
