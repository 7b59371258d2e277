/*
 * Lets the user set a new password and send it to the server, with behaviour that depends on the
 * from_type intent extra. onCreate reads that extra in setupActionBar, then wires the text watcher
 * and submit button; the options menu, back key and success toast all branch on the stored
 * fromType. The button turns on once the trimmed text reaches 8 characters. Pressing it hides the
 * keyboard and sends the text through the inner handler, which shows a loading message, clears it
 * on any reply, and closes the screen on success.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.net.ModifyPwdRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import app.ui.binding.ActivityModifyPasswordBinding;

import app.loading.LoadingHelper;

import app.core.UserSession;

import okhttp3.Call;

public class ModifyPasswordActivity extends BaseActivity {

    public ActivityModifyPasswordBinding binding;
    /**
     * Read from the from_type extra, default 0. A value of 0 allows the back key and uses the
     * modify-success toast. A value of 1 removes the navigation icon and can add the skip menu.
     * Any value other than 0 blocks back and uses the setting-success toast.
     */
    public int fromType;

    /**
     * Adds the loading message around the inherited request; submitPassword creates a new one for
     * each submit.
     */
    public class ModifyPwdRequestHandler extends ModifyPwdRequest {
        @Override
        public Call request(String pwd) {
            LoadingHelper.getInstance().showMessageRes(ModifyPasswordActivity.this,
                    R.string.dialog_request_submit);
            return super.request(pwd);
        }

        @Override
        public void onPostExecute(Boolean data) {
            // The loading message is cleared before the result is checked, so a false result
            // leaves the screen open with no toast.
            LoadingHelper.getInstance().onCountdownFinished();
            if (data) {
                if (fromType == 0) {
                    ToastUtils.showShort(R.string.modify_pwd_success_tips);
                } else {
                    ToastUtils.showShort(R.string.setting_success);
                }
                finish();
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            LoadingHelper.getInstance().onCountdownFinished();
            ToastUtils.showShort(error.msg);
        }
    }

    @Override
    public void onBackPressed() {
        // 仅 fromType 为 0 时允许返回
        if (fromType == 0) {
            super.onBackPressed();
        }
    }

    // 跳过菜单项的处理
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.jump) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The skip item appears only when fromType is 1 and the session user is not flagged for
        // forced password setting; this relies on fromType having been read by setupActionBar in
        // onCreate.
        if (!UserSession.getInstance().getUser().isForciblySettingPwd && fromType == 1) {
            getMenuInflater().inflate(R.menu.menu_jump, menu);
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActionBar();
        setupListeners();
    }

    public final void setupActionBar() {
        // fromType is assigned here, so this must run before anything that branches on it.
        fromType = getIntent().getIntExtra("from_type", 0);
        ActionBar bar = getSupportActionBar();
        if (bar != null) {
            if (fromType == 1) {
                bar.setDisplayShowTitleEnabled(false);
                getToolbar().setNavigationIcon(null); // 移除返回按钮
            } else {
                bar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    public final void setupListeners() {
        KeyboardUtils.registerSoftInputChangedListener(this, this::onEditorAction);
        binding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled only when the trimmed text has at least 8 characters; for example "
                // abcdefg " trims to 7 characters and keeps the button disabled.
                binding.okButton.setEnabled(binding.password.getText() != null &&
                        binding.password.getText().toString().trim().length() >= 8);
            }
        });
        binding.okButton.setOnClickListener(this::submitPassword);
    }

    private void submitPassword(View view) {
        KeyboardUtils.hideSoftInput(binding.password);

        if (binding.password.getText() != null) {
            // On error the handler shows the server message as a toast and the screen stays open
            // for another try.
            new ModifyPwdRequestHandler().request(binding.password.getText().toString());
        }
    }

    // 软键盘收起时清除输入框焦点
    private void onEditorAction(int enterFlag) {
        if (enterFlag == 0) {
            binding.password.clearFocus();
        }
    }

}
