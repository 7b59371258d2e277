/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists coin packages and
 * reports the chosen one when the pay button is tapped. onCreateDialog fixes the order of work:
 * setupDialog inflates binding, and only then can loadData and initListeners use it. loadData
 * shows the list cached on disk at once, then asks the server for a new one when the cache is
 * empty or more than five minutes old. A non-empty server reply replaces the list, the disk cache
 * and the sync timestamp together. The listener also hears when the dialog is shown, when it is
 * dismissed, and the measured height of the content.
 */
package com.belvinex.jiaoyou.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.CoinPriceModel;
import com.belvinex.jiaoyou.net.CoinPriceListRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.adapter.CoinPriceAdapter;

import app.core.UserSession;

import app.ui.binding.DialogView08Binding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import prefs.PrefUtils;

public class CoinTopupBottomSheetDialogFragment extends AppCompatDialogFragment {

    public Listener listener;

    /**
     * Built by loadData and handed to the adapter. CoinPriceRequest refills this same list in
     * place and then notifies that adapter.
     */
    public List<CoinPriceModel> coinPrices;
    public CoinPriceAdapter adapter;
    /**
     * The number of coins the caller needs. loadData reads it from the arguments and compares it
     * with the wallet balance.
     */
    public int price = 0;

    public DialogView08Binding binding;

    public CoinTopupBottomSheetDialogFragment() {
    }

    /**
     * price and showBackground are stored in the arguments. The listener is only set on the field.
     */
    public static CoinTopupBottomSheetDialogFragment newInstance(int price, boolean showBackground, Listener listener) {
        CoinTopupBottomSheetDialogFragment fragment = new CoinTopupBottomSheetDialogFragment();
        fragment.setListener(listener);

        Bundle args = new Bundle();
        args.putInt("price", price);
        args.putBoolean("show_background", showBackground);
        fragment.setArguments(args);

        return fragment;
    }

    public final void initListeners() {
        // The pre-draw callback runs after layout, so getHeight is real by then. It removes itself
        // on its first call, so the height is reported once. Returning true lets that frame draw.
        binding.container.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.container.getViewTreeObserver().removeOnPreDrawListener(this);
                if (listener != null) {
                    listener.onHeightMeasured(getDialog(), binding.container.getHeight());
                }
                return true;
            }
        });

        binding.pay.setOnClickListener(this::onBuyButtonClick);
    }

    private void onBuyButtonClick(View view) {
        if (listener != null) {
            int position = adapter.getSelectedPosition();
            // Any position outside the list is ignored, so with an empty list nothing reaches
            // onBuyClick.
            if (position < 0 || position >= coinPrices.size()) {
                return;
            }
            listener.onBuyClick(getDialog(), coinPrices.get(position));
        }
    }

    private void onDialogShow(DialogInterface dialogInterface) {
        if (listener != null) {
            listener.onSheetShown(getDialog());
        }
    }

    /**
     * A tap only moves the highlight. The purchase waits for the pay button.
     */
    private void onItemClick(BaseQuickAdapter parent, View view, int position) {
        this.adapter.setSelectedPosition(position);
    }

    /**
     * Precondition: binding already exists. Every failure inside is caught and printed, so a
     * partly filled dialog can still appear.
     */
    public final void loadData() {
        try {
            coinPrices = new ArrayList<>();

            String jsonStr = com.blankj.utilcode.util.CacheDiskUtils.getInstance().getString("coin_price.json");
            if (!TextUtils.isEmpty(jsonStr)) {
                Type type = new TypeToken<List<CoinPriceModel>>() {
                }.getType();
                // If the cached JSON fails to parse, the list stays empty. The size check below
                // then forces a server request.
                try {
                    List<CoinPriceModel> list = new Gson().fromJson(jsonStr, type);
                    if (list != null && list.size() > 0) {
                        coinPrices.addAll(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The adapter must exist before the request is sent, because onPostExecute calls
            // notifyDataSetChanged on it.
            setupAdapter();

            // 每5分钟刷新一次数据
            boolean refresh = false;
            long lastTime = PrefUtils.getLong(getContext(), "syn_coin_price_time");
            // Example: if 300001 ms have passed since the last sync, the cache counts as stale. At
            // exactly 300000 ms it does not.
            if (System.currentTimeMillis() - lastTime > 300 * 1000) {
                refresh = true;
            }
            if (coinPrices.size() <= 0 || refresh) {
                new CoinPriceRequest().request();
            }

            if (getArguments() != null) {
                this.price = getArguments().getInt("price");
                if (UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().wallet != null) {
                    // Example: price 500 with 320 coins shows format_01 with the shortfall of 180.
                    // Price 300 with 320 coins, or equal values, shows format_02 with the balance
                    // of 320. With no user or wallet the tip is left as laid out.
                    if (this.price > UserSession.getInstance().getUser().wallet.coinNum) {
                        binding.coinBalanceTips.setText(getString(R.string.coin_topup_format_01, price - UserSession.getInstance().getUser().wallet.coinNum));
                    } else {
                        binding.coinBalanceTips.setText(getString(R.string.coin_topup_format_02, UserSession.getInstance().getUser().wallet.coinNum));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupAdapter() {
        this.adapter = new CoinPriceAdapter(coinPrices, null);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((parent, view, position) -> onItemClick(parent, view, position));
    }

    public final void setupDialog(Dialog dialog) {
        try {
            // requestWindowFeature has to come before setContentView, which is why the steps run
            // in this order.
            binding = DialogView08Binding.inflate(getLayoutInflater());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(binding.getRoot());
            dialog.setCanceledOnTouchOutside(true);

            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // Bottom gravity with MATCH_PARENT width, plus the BottomSheetAnim window
                // animation, makes the plain Dialog slide up from the bottom.
                params.gravity = Gravity.BOTTOM;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
                window.setWindowAnimations(R.style.BottomSheetAnim);
            }

            dialog.setOnShowListener(dialogInterface -> onDialogShow(dialogInterface));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Falls back to the default dialog when no context is attached.
        if (getContext() == null) return super.onCreateDialog(savedInstanceState);

        boolean showBackground = false;
        if (getArguments() != null) {
            showBackground = getArguments().getBoolean("show_background");
        }

        // show_background picks between the BottomSheetDialog and BottomDialog styles. It is false
        // when there are no arguments.
        Dialog dialog = new Dialog(getContext(), showBackground ?
                R.style.BottomSheetDialog : R.style.BottomDialog);
        // This order is needed: setupDialog creates binding, which loadData and initListeners both
        // dereference.
        setupDialog(dialog);

        loadData();
        initListeners();
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            // The listener receives getDialog(), not the DialogInterface passed to this method.
            listener.onSheetDismissed(getDialog());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is closed every time the fragment pauses. The state-loss-tolerant call is
        // used so this dismissal can still be committed if state has already been saved.
        dismissAllowingStateLoss();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Every callback gets the dialog so the host can act on it directly.
     */
    public interface Listener {
        public void onSheetShown(Dialog dialog);

        public void onSheetDismissed(Dialog dialog);

        public void onHeightMeasured(Dialog dialog, int height);

        public void onBuyClick(Dialog dialog, CoinPriceModel price);
    }

    /**
     * 请求
     */
    public class CoinPriceRequest extends CoinPriceListRequest {

        /**
         * Only a non-empty reply replaces the list, the cache and the timestamp. A null or empty
         * reply leaves the cached list and the old time in place, so the next open asks the server
         * again.
         */
        @Override
        public void onPostExecute(List<CoinPriceModel> apiResult) {
            try {
                if (apiResult != null && apiResult.size() > 0) {
                    coinPrices.clear();
                    coinPrices.addAll(apiResult);
                    adapter.notifyDataSetChanged();

                    // The same key that loadData reads, so the next open starts from this reply.
                    com.blankj.utilcode.util.CacheDiskUtils.getInstance().put("coin_price.json", new Gson().toJson(apiResult));

                    // Records the time of this sync, which loadData later measures the five-minute
                    // window against.
                    PrefUtils.putLong(CoinTopupBottomSheetDialogFragment.this.getContext(), "syn_coin_price_time", System.currentTimeMillis());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            // On failure the cached list stays on screen and only the server message is shown.
            ToastUtils.showShort(errorResult.msg);
        }
    }
}
