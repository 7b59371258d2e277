/*
 * Shows the logged-in user's current gift income and total gift income from the session wallet,
 * both with two decimals, and opens the withdrawal screen from the allWithdraw button. The values
 * are read once in onCreate. They are not refreshed when the user returns from withdrawing.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;

import java.text.DecimalFormat;

import app.ui.binding.GiftIncomeBinding;

import app.core.UserSession;

public class GiftIncomeActivity extends BaseActivity {
    public GiftIncomeBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GiftIncomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        showIncome();
        bindListeners();
    }

    public final void bindListeners() {
        binding.allWithdraw.setOnClickListener(this::onWithdrawClick);
    }

    private void onWithdrawClick(View view) {
        startActivity(new Intent(this, GiftIncomeWithdrawActivity.class));
    }

    public final void showIncome() {
        try {
            // If there is no user or no wallet, both fields keep the text from the layout.
            if (UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().wallet != null) {
                // The pattern gives at least one integer digit and exactly two decimals, so 5
                // shows as "5.00", 0.5 as "0.50" and 1234.567 as "1234.57".
                DecimalFormat df = new DecimalFormat("##0.00");
                binding.giftIncome.setText(df.format(UserSession.getInstance().getUser().wallet.giftIncome));
                // The formatted total is inserted as the argument of the sun_rmb_format string
                // resource.
                binding.giftIncomeTotal.setText(getString(R.string.sun_rmb_format, df.format(UserSession.getInstance().getUser().wallet.giftIncomeTotal)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
