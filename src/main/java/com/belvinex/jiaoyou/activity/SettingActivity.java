/*
 * Runs the settings screen, whose rows either open the notification, blacklist, help and security
 * screens or start one of three dialog flows. The quit flow shows a choice list; its first item
 * asks the server to log out behind a loading dialog and then calls the inherited logout whether
 * the request succeeds or fails. The clear-cache and account-removal flows only dismiss their
 * dialog and, after a short Handler delay, show a toast or a follow-up alert.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.NonNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.net.LogoutLoginRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import app.ui.binding.SettingBinding;

import util.AlertDialogHelper;

import app.loading.LoadingHelper;

import androidx.appcompat.app.AlertDialog;

public class SettingActivity extends BaseActivity {

    public SettingBinding binding;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindClickListeners();
    }

    public final void bindClickListeners() {
        binding.notifyView.setOnClickListener(this::openNotifySettings);
        binding.clearCacheView.setOnClickListener(this::onClearCacheClick);
        binding.blacklistView.setOnClickListener(this::openBlacklist);
        binding.quitLay.setOnClickListener(this::onQuitClick);
        binding.helpView.setOnClickListener(this::openHelpFeedback);
        binding.accountSecurityView.setOnClickListener(this::openSecurityCenter);
        binding.destroyAccount.setOnClickListener(this::onDestroyAccountClick);
    }

    private void openNotifySettings(android.view.View view) {
        startActivity(new Intent(this, SettingNotifyActivity.class));
    }

    private void openBlacklist(android.view.View view) {
        startActivity(new Intent(this, BlacklistActivity.class));
    }

    private void onClearCacheClick(android.view.View view) {
        showClearCacheDialog();
    }

    private void openHelpFeedback(android.view.View view) {
        startActivity(new Intent(this, HelpFeedbackActivity.class));
    }

    private void openSecurityCenter(android.view.View view) {
        startActivity(new Intent(this, SecurityCenterActivity.class));
    }

    private void onQuitClick(android.view.View view) {
        showQuitDialog();
    }

    private void onDestroyAccountClick(android.view.View view) {
        showDestroyAccountDialog();
    }

    public final void showQuitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.operating);
        // The index passed to onQuitItemSelected follows the item order of the quit_items array
        // resource.
        builder.setItems(R.array.quit_items, this::onQuitItemSelected);
        builder.show();
    }

    /**
     * Being static, this dialog callback keeps no reference to the activity. It closes the dialog
     * and queues the success toast 800 ms later.
     */
    public static void onClearCacheConfirmed(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        // A no-argument Handler binds to the calling thread's Looper, and dialog clicks arrive on
        // the main thread, so the toast is posted there.
        new Handler().postDelayed(SettingActivity::showClearCacheSuccess, 800);
    }

    public static void showClearCacheSuccess() {
        ToastUtils.showShort(R.string.clear_cache_success);
    }

    private void onQuitItemSelected(DialogInterface dialogInterface, int i) {
        // 0 starts a server logout behind a progress dialog. 1 calls ActivityUtils.finishAllActivities(). Any other
        // index does nothing.
        switch (i) {
            case 0:
                LoadingHelper.getInstance().showMessageRes(this, R.string.dialog_request_submit);
                // The callbacks in LogoutRequest dismiss the loading dialog shown just above.
                new LogoutRequest().request();
                break;
            case 1:
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
                break;
        }
    }

    /**
     * Handles the OK button of the account-removal dialog, not the quit list: it closes that
     * dialog and shows the follow-up notice 500 ms later.
     */
    private void onLogoutConfirmed(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

        new Handler().postDelayed(this::showDestroyAccountSubmitted, 500);
    }

    private void showDestroyAccountSubmitted() {
        // The OK handler of this notice dismisses it and shows a short toast.
        AlertDialogHelper.showAlert(this, R.string.tips, R.string.destroy_account_account_tips_content, R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                com.blankj.utilcode.util.ToastUtils.showShort("已提交注销申请");
            }
        });
    }

    /**
     * Shared close action, used as the cancel button of the account-removal dialog.
     */
    public static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    public final void showClearCacheDialog() {
        AlertDialogHelper.showConfirm(this, R.string.clear_cache, R.string.clear_cache_tips, R.string.ok, SettingActivity::onClearCacheConfirmed);
    }

    public final void showDestroyAccountDialog() {
        // Cancel only closes the dialog, while OK goes on to onLogoutConfirmed.
        AlertDialogHelper.showTwoChoice(this,
                R.string.destroy_account_tips_title, R.string.destroy_account_tips_content, R.string.cancel, SettingActivity::dismissDialog,
                R.string.ok, (dialog, which) -> onLogoutConfirmed(dialog, which));
    }

    // 退出
    public class LogoutRequest extends LogoutLoginRequest {

        /**
         * Success and error end in the same two steps, so the local sign-out happens even when the
         * server request fails.
         */
        @Override
        public void onPostExecute(Boolean rs) {
            LoadingHelper.getInstance().dismiss();
            SettingActivity.this.logout();
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingHelper.getInstance().dismiss();
            SettingActivity.this.logout();
        }
    }
}
