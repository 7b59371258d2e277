/*
 * Lets the user withdraw gift income. onCreate fetches the withdrawal limits and tips through
 * WithdrawInfoCallback, which stores them in withdrawInfo and fills the balance, tips and account
 * row before showing the content. Each edit of the amount reruns updateSubmitState, which enables
 * the button only for a positive amount no larger than the wallet's giftIncome. Tapping withdraw
 * runs validateInput against the bound account and the limits; WithdrawSubmitCallback then sends
 * the amount, saves the returned wallet in UserSession and opens a success page. CountHolder
 * events on EventBus refresh the account row.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.UsersSsoModel;
import com.belvinex.jiaoyou.model.WalletModel;
import com.belvinex.jiaoyou.model.WithdrawInfoModel;
import com.belvinex.jiaoyou.net.WithdrawInfoRequest;
import com.belvinex.jiaoyou.net.GiftIncomeWithdrawRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.text.DecimalFormat;

import app.ui.binding.ActivityGiftIncomeWithdrawBinding;

import app.model.holder.CountHolder;

import util.AlertDialogHelper;

import app.loading.LoadingHelper;

import org.greenrobot.eventbus.Subscribe;
import eventbus.EventBusHelper;

import app.core.UserSession;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼物收益提现页
 */
public class GiftIncomeWithdrawActivity extends BaseActivity {

    public ActivityGiftIncomeWithdrawBinding binding;
    /**
     * Null until WithdrawInfoCallback succeeds; validateInput reads its minWithdrawMoney and
     * maxWithdrawMoney, and refreshBalance reads its withdrawTips.
     */
    public WithdrawInfoModel withdrawInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGiftIncomeWithdrawBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadWithdrawInfo();
        setListeners();
    }

    /**
     * Runs on the main thread because it touches views. Any CountHolder posted on the bus triggers
     * this, whatever it holds, and the bound account is re-read from UserSession.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindAccountChangeEvent(CountHolder countHolder) {
        //更新绑定账户视图
        updateAccountView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in onStart. The page stays registered while stopped, so
        // account changes made on another screen still reach it.
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs each time the page returns to the foreground, and EventBus rejects a second
        // registration of the same subscriber, so this check keeps it to one.
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this);
        }
    }

    /**
     * 设置监听
     */
    public final void setListeners() {
        binding.moneyText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Every edit, including the setText from the all-income button, recomputes the
                // hint and button state.
                updateSubmitState();
            }
        });

        binding.allWithdraw.setOnClickListener(this::fillAllGiftIncome);

        binding.withdrawButton.setOnClickListener(this::submitWithdraw);

        binding.withdrawAccount.setOnClickListener(this::onBindAccountClick);
    }


    /**
     * 发起提现请求
     */
    public class WithdrawSubmitCallback extends GiftIncomeWithdrawRequest {

        /**
         * On success the returned wallet replaces the session's wallet, so later reads of
         * giftIncome see the new figures. The success page opens and this page finishes, so Back
         * does not return to the filled form. A null model only closes the loading dialog and
         * leaves the user here.
         */
        @Override
        public void onPostExecute(WalletModel walletModel) {
            LoadingHelper.getInstance().dismiss();

            if (walletModel != null) {
                UserSession.getInstance().updateWallet(walletModel);

                Intent intent = new Intent(GiftIncomeWithdrawActivity.this, SuccessActivity.class);
                intent.putExtra("title", GiftIncomeWithdrawActivity.this.getString(R.string.success_03));
                intent.putExtra("message", GiftIncomeWithdrawActivity.this.getString(R.string.success_02));
                startActivity(intent);

                finish();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingHelper.getInstance().dismiss();

            ToastUtils.showShort(errorResult.msg);
        }

        /**
         * Shows the blocking loading dialog before delegating; both callbacks dismiss it.
         */
        @Override
        public Call request(double money) {
            LoadingHelper.getInstance().showMessageRes(GiftIncomeWithdrawActivity.this, R.string.dialog_request_submit);

            return super.request(money);
        }
    }

    private void submitWithdraw(View view)  {
        KeyboardUtils.hideSoftInput(binding.moneyText);

        if (validateInput() && binding.moneyText.getText() != null) {
            new WithdrawSubmitCallback().request(Double.parseDouble(binding.moneyText.getText().toString()));
        }
    }

    /**
     * 校验输入
     */
    public final boolean validateInput() {
        // Any exception inside, such as text that is not a number or withdrawInfo still null, is
        // caught and counts as invalid without any message.
        try {
            //检查账户是否绑定
            UsersSsoModel sso = UserSession.getInstance().getUser().sso;
            // The account is checked before the amount. If no alipayUserid is bound, a toast asks
            // for one and no limit is checked.
            if (sso == null || TextUtils.isEmpty(sso.alipayUserid)) {
                ToastUtils.showShort(R.string.withdraw_input_account_02);
                return false;
            }

            if (binding.moneyText.getText() != null) {
                // Empty text is parsed as 0. With limits 10 and 500, an entry of 5 or an empty
                // field fails the minimum, 600 fails the maximum, and 10 or 500 pass because both
                // bounds are inclusive.
                String money = binding.moneyText.getText().toString();

                //提现
                double withdrawMoney = Double.parseDouble(TextUtils.isEmpty(money) ? "0" : money);

                //校验提现金额
                if (withdrawInfo.minWithdrawMoney > withdrawMoney) {
                    showErrorDialog(getString(R.string.withdraw_input_error_tips_02, withdrawInfo.minWithdrawMoney));
                    return false;
                } else if (withdrawInfo.maxWithdrawMoney < withdrawMoney) {
                    showErrorDialog(getString(R.string.withdraw_input_error_tips_03, withdrawInfo.maxWithdrawMoney));
                    return false;
                }

                return true;
            }

            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 发起提现信息请求
     */
    public class WithdrawInfoCallback extends WithdrawInfoRequest {

        @Override
        public void onPostExecute(WithdrawInfoModel withdrawInfoModel) {
            // refreshBalance has to run after withdrawInfo is set, because it reads withdrawTips.
            // A null model leaves the spinner showing and the content hidden.
            if (withdrawInfoModel != null) {
                withdrawInfo = withdrawInfoModel;

                refreshBalance();

                binding.contentLayout.setVisibility(View.VISIBLE);
                binding.spinKit.setVisibility(View.GONE);
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            // Only a toast is shown, so the spinner stays and the content stays hidden.
            ToastUtils.showShort(errorResult.msg);
        }
    }

    /**
     * 填充所有礼物收益
     */
    private void fillAllGiftIncome(View view) {
        // Puts the raw double into the field (12.5 becomes "12.5"). This fires the text watcher
        // and so updateSubmitState.
        binding.moneyText.setText(String.valueOf(UserSession.getInstance().getUser().wallet.giftIncome));
    }

    /**
     * 加载提现信息
     */
    public final void loadWithdrawInfo() {
        // The button stays disabled until updateSubmitState sees a valid amount; the info response
        // does not enable it.
        binding.withdrawButton.setEnabled(false);

        new WithdrawInfoCallback().request();
    }

    private void onBindAccountClick(View view) {
        UsersSsoModel ssoModel = UserSession.getInstance().getUser().sso;
        // Navigates only when no account is bound, so taps do nothing once one is. This page
        // refreshes the row when a CountHolder event arrives.
        if (ssoModel == null || TextUtils.isEmpty(ssoModel.alipayUserid)) {
            Intent toBindingActivity = new Intent(GiftIncomeWithdrawActivity.this, AccountBindStatusActivity.class);
            toBindingActivity.putExtra("bind_social_type", 3);
            startActivity(toBindingActivity);
        }
    }

    /**
     * 根据输入金额刷新提示和提交按钮状态
     */
    public void updateSubmitState() {
        try {
            if (binding.moneyText.getText() != null) {
                String money = binding.moneyText.getText().toString();
                //提现
                double withdrawMoney = Double.parseDouble(TextUtils.isEmpty(money) ? "0" : money);

                // The cases are checked in order. With giftIncome 50, entering 60 hides the
                // balance, shows the over-balance hint and disables the button. An empty field or
                // 0 shows the balance and disables it. Entering 20 shows the balance and enables
                // it.
                if (withdrawMoney > UserSession.getInstance().getUser().wallet.giftIncome) {
                    binding.balanceInfoLayout.setVisibility(View.GONE);

                    binding.inputErrorTips.setVisibility(View.VISIBLE);
                    binding.inputErrorTips.setText(R.string.withdraw_input_error_tips_01);

                    binding.withdrawButton.setEnabled(false);
                } else if (withdrawMoney == 0) {
                    binding.balanceInfoLayout.setVisibility(View.VISIBLE);

                    binding.inputErrorTips.setVisibility(View.GONE);

                    binding.withdrawButton.setEnabled(false);
                } else {
                    binding.balanceInfoLayout.setVisibility(View.VISIBLE);

                    binding.inputErrorTips.setVisibility(View.GONE);

                    binding.withdrawButton.setEnabled(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新余额
     */
    public final void refreshBalance() {
        // Any exception, such as a null withdrawInfo or wallet, is logged and swallowed, and
        // earlier text stays in place.
        try {
            // The pattern always gives two decimals and at least one integer digit, with no
            // grouping: 3.5 becomes 3.50 and 1234.5 becomes 1234.50.
            final DecimalFormat decimalFormat = new DecimalFormat("##0.00");

            //礼物收益
            binding.balance.setText(getString(R.string.gift_balance_format, decimalFormat.format(UserSession.getInstance().getUser().wallet.giftIncome)));

            //提现说明
            binding.withdrawTips.setText(withdrawInfo.withdrawTips);

            // The account row is filled here as well, because the event subscriber only reacts to
            // later changes.
            updateAccountView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新账户视图
     */
    public final void updateAccountView() {
        try {
            UsersSsoModel sso = UserSession.getInstance().getUser().sso;

            if (sso != null && !TextUtils.isEmpty(sso.alipayUserid)) {
                binding.withdrawAccount.setLeftText(getString(R.string.withdraw_input_account_01, UserSession.getInstance().getUser().sso.alipayUserid));
            } else {
                binding.withdrawAccount.setLeftText(getString(R.string.withdraw_input_account_02));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 显示错误提示对话框
     *
     * @param message 消息内容
     */
    public final void showErrorDialog(String message) {
        try {
            // OK only closes the dialog, so the entered amount stays in the field to be corrected.
            AlertDialogHelper.showAlert(this, getString(R.string.tips), message, getString(R.string.ok), (dialog, which) -> dialog.dismiss());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
