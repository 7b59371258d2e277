/*
 * Shows the logged-in user's avatar, nickname and coin balance beside a list of coin prices the
 * user can pick and pay for. Prices are first read from a disk cache entry and are fetched again
 * by PriceListLoader when the cache is empty or its sync time is old; a successful fetch replaces
 * the list in place and rewrites both the cache and the time. The pay button hands the selected
 * price's payInfo to PayHelper, and EventBus events, received between onStart and onDestroy,
 * refresh the balance or pass payment results to PayHelper.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.CoinPriceModel;
import com.belvinex.jiaoyou.net.CoinPriceListRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.ui.binding.CoinTopupBinding;

import app.model.holder.WalletModelHolder;
import app.model.holder.PayResponseHolder;

import util.ImageLoader;
import prefs.PrefUtils;

import org.greenrobot.eventbus.Subscribe;
import eventbus.EventBusHelper;

import app.core.UserSession;

import pay.PayHelper;

import app.adapter.CoinPriceAdapter;

import org.greenrobot.eventbus.ThreadMode;

public class CoinTopupActivity extends BaseActivity {
    /**
     * Filled from cache or network; the adapter is given this list once, so updates clear and
     * refill it rather than replacing the reference.
     */
    public List<CoinPriceModel> priceList;
    public CoinPriceAdapter coinAdapter;
    public CoinTopupBinding binding;

    private void onCoinItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        coinAdapter.setSelectedPosition(position);
    }

    private void onPayClick(View view) {
        try {
            // An empty list or an out-of-range selected position throws here and is caught, so the
            // tap does nothing.
            PayHelper.getInstance().pay(this, priceList.get(coinAdapter.getSelectedPosition()).payInfo, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupAdapter() {
        coinAdapter = new CoinPriceAdapter(priceList, binding.payPrice);
        binding.recyclerView.setAdapter(coinAdapter);
        coinAdapter.setOnItemClickListener((adapter, view, position) ->
                CoinTopupActivity.this.onCoinItemClick(adapter, view, position)
        );
    }

    public final void refreshUserInfo() {
        try {
            // With no logged-in user the URL is null and ImageLoader gets only the default avatar
            // resource; the nickname is set to null.
            String avatarUrl = (UserSession.getInstance().getUser() != null) ?
                    UserSession.getInstance().getUser().avatarUrl : null;
            ImageLoader.load(this, binding.avatar, avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            binding.nickname.setText((UserSession.getInstance().getUser() != null) ?
                    UserSession.getInstance().getUser().nickname : null);

            // The balance shows 0 when either the user or the wallet is missing.
            int coinBalance = 0;
            if (UserSession.getInstance().getUser() != null &&
                    UserSession.getInstance().getUser().wallet != null) {
                coinBalance = UserSession.getInstance().getUser().wallet.coinNum;
            }
            binding.balance.setText(getString(R.string.account_balance_format, coinBalance));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadPrices() {
        try {
            refreshUserInfo();
            priceList = new ArrayList<>();
            String cachedData = com.blankj.utilcode.util.CacheDiskUtils.getInstance()
                    .getString("coin_price.json");

            if (!TextUtils.isEmpty(cachedData)) {
                Type type = new TypeToken<List<CoinPriceModel>>() {}.getType();
                List<CoinPriceModel> parsedList = null;
                // A corrupt cache entry leaves parsedList null, so priceList stays empty and
                // forces a network request below.
                try {
                    parsedList = new Gson().fromJson(cachedData, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (parsedList != null && parsedList.size() > 0) {
                    priceList.addAll(parsedList);
                }
            }

            setupAdapter();

            long lastSyncTime = PrefUtils.getLong(this, "syn_coin_price_time");
            // prices cached more than five minutes ago are fetched again
            boolean needsSync = (System.currentTimeMillis() - lastSyncTime) > 300000;

            if (priceList.size() <= 0 || needsSync) {
                new PriceListLoader().request();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CoinTopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadPrices();
        setupListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, so the check keeps it from
        // registering twice; unregistering happens only in onDestroy.
        if (!EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().register(this);
        }
    }

    public final void setupListeners() {
        binding.pay.setOnClickListener(view ->
                CoinTopupActivity.this.onPayClick(view)
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWalletChangeEvent(WalletModelHolder event) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayEvent(PayResponseHolder eventArgs) {
        PayHelper.getInstance().handleWechatPayResult(eventArgs);
    }

    public class PriceListLoader extends CoinPriceListRequest {
        @Override
        public void onPostExecute(List<CoinPriceModel> priceList) {
            try {
                // A null or empty response keeps the current prices and leaves the sync time
                // unchanged, so an old cache stays due for refresh.
                if (priceList != null && priceList.size() > 0) {
                    CoinTopupActivity.this.priceList.clear();
                    CoinTopupActivity.this.priceList.addAll(priceList);
                    coinAdapter.notifyDataSetChanged();

                    com.blankj.utilcode.util.CacheDiskUtils.getInstance().put("coin_price.json",
                            new Gson().toJson(priceList));

                    // Recording the time only after a non-empty result is what lets loadPrices
                    // skip the request for the next 300000 ms.
                    PrefUtils.putLong(CoinTopupActivity.this, "syn_coin_price_time",
                            System.currentTimeMillis());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            // A failed request only shows the error's msg; cached prices, if any, stay on screen.
            ToastUtils.showShort(result.msg);
        }
    }
}
