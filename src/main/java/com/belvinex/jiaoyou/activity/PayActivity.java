/*
 * Runs checkout for one product passed in the launching intent. It lists the product's payment
 * methods, creates a server order for the chosen one, and hands that order to the WeChat or Alipay
 * SDK according to the platform string the server returns. Both SDK outcomes lead to an order
 * status query, retried on a delay within MAX_RETRY requests; a confirmed payment triggers a
 * wallet balance refresh that updates the user session and closes the screen. orderSn, prepayId,
 * payType and both retry counters are shared between the activity and its inner request callbacks.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.alipay.PayResult;
import com.belvinex.jiaoyou.model.PayMethodModel;
import com.belvinex.jiaoyou.model.PayModel;
import com.belvinex.jiaoyou.model.PayOrderModel;
import com.belvinex.jiaoyou.model.PayQueryModel;
import com.belvinex.jiaoyou.model.WalletModel;
import com.belvinex.jiaoyou.net.PayOrderCreateRequest;
import com.belvinex.jiaoyou.net.PayOrderQueryRequest;
import com.belvinex.jiaoyou.net.UsersWalletBalanceRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.adapter.PayMethodAdapter;
import app.ui.binding.PayBinding;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import app.model.holder.PayResponseHolder;

import util.AlertDialogHelper;

import app.loading.LoadingHelper;

import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import androidx.annotation.NonNull;

import app.core.UserSession;
import app.core.WxApiHolder;

import okhttp3.Call;

import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity {
    /**
     * Caps both retry loops. Since queryRetryCount rises inside each query request, a failing
     * status check sends at most five queries: the count goes 1 to 5, and the check 5 < 5 then
     * ends the cycle with a failure toast.
     */
    public static final int MAX_RETRY          = 5;
    /**
     * orderStatus value the query callback treats as paid; any other status counts as not paid
     * yet.
     */
    public static final int PAY_STATUS_SUCCESS = 1;

    public PayBinding binding;

    public PayMethodAdapter adapter;

    /**
     * Read from the intent, -1 when absent, and passed unchanged to order creation and every
     * status query.
     */
    public int payType;

    public PayModel payInfo;

    /**
     * Set from the created order before either SDK starts, so the later status queries name the
     * same order.
     */
    public String orderSn;
    /**
     * Used only in the WeChat flow, so onWechatPayEvent can ignore responses carrying another
     * request's prepayId.
     */
    public String prepayId;

    /**
     * queryRetryCount returns to 0 whenever a query cycle ends in success or final failure;
     * walletRetryCount is never reset, so its five extra requests span the activity's life.
     */
    public int queryRetryCount = 0;
    public int walletRetryCount = 0;

    /**
     * Built when the activity is constructed, so it is bound to the main thread's looper and
     * delivers the Alipay result there from the worker thread.
     */
    public final PayHandler handler = new PayHandler(this);

    private void onExitConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * Selects the tapped method and animates the big price from its current text to the method's
     * price with duration 400; the format gives two decimals, e.g. 12.5 becomes 12.50 and 0.5
     * becomes 0.50.
     */
    private void onPayMethodClick(BaseQuickAdapter parent, View view, int position) {
        try {
            PayMethodModel payMethodModel = (PayMethodModel) parent.getItem(position);
            if (payMethodModel != null) {
                updateDiscountVisibility(payMethodModel);
                adapter.setSelectedPosition(position);
                DecimalFormat df = new DecimalFormat("##0.00");
                binding.price.setDuration(400);
                binding.price.setNumberString(binding.price.getText().toString(), df.format(payMethodModel.price));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only toasts until a method is selected; the order is created from the product id, the
     * selected method's payCode and payType.
     */
    private void onPayClick(View view) {
        if (adapter.getSelectedPosition() != -1) {
            PayMethodModel payMethodModel = adapter.getData().get(adapter.getSelectedPosition());
            PayOrderCreateCallback payOrderCreateCallback = new PayOrderCreateCallback();
            payOrderCreateCallback.request(payInfo.productId, payMethodModel.payCode, payType);
        } else {
            ToastUtils.showShort(R.string.sel_pay_method_tips);
        }
    }

    public static void launchWechatPay(PayActivity activity, PayOrderModel orderModel) {
        activity.handleWechatOrder(orderModel);
    }

    public static void launchAlipay(PayActivity activity, PayOrderModel orderModel) {
        activity.handleAlipayOrder(orderModel);
    }

    /**
     * Each call builds a new callback carrying the flag, and its request raises queryRetryCount
     * before sending.
     */
    private void queryOrder(boolean queryPayInfo) {
        PayOrderQueryCallback payOrderQueryCallback = new PayOrderQueryCallback(queryPayInfo);
        payOrderQueryCallback.request(orderSn, payType);
    }

    public static void dispatchScheduleRetry(PayActivity activity, boolean queryPayInfo) {
        activity.scheduleQueryRetry(queryPayInfo);
    }

    public static void onCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // runs on a worker thread; the result is handed back through the handler
    private void startAlipay(PayOrderModel orderModel) {
        // payV2 blocks until the SDK finishes, so it must stay off the main thread; what = 1 is
        // the case PayHandler handles.
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(orderModel.payInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * With no pay_info extra nothing is bound and no adapter is set.
     */
    public final void loadPayInfo() {
        try {
            payInfo = getIntent().getParcelableExtra("pay_info");
            payType = getIntent().getIntExtra("pay_type", -1);
            if (payInfo != null) {
                bindPayInfo();

                adapter = new PayMethodAdapter(payInfo.payConfigs);
                binding.recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener((parent, view, position) -> onPayMethodClick(parent, view, position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupViews() {
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                    .color(Color.parseColor("#EBEBEB"))
                    .sizeResId(R.dimen.divider)
                    .marginResId(R.dimen.leftmargin, R.dimen.rightmargin)
                    .build());

        // Strikes through the base-price label so it reads as the price before a cheaper method's
        // discount.
        binding.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        binding.originalPrice.getPaint().setAntiAlias(true);
    }

    /**
     * Shows the base price first, then overrides the big price with the first method flagged
     * defaultSelect and returns, so later flagged methods are ignored. The struck-through label
     * always carries the base price.
     */
    public final void bindPayInfo() {
        try {
            if (payInfo != null) {
                DecimalFormat df = new DecimalFormat("##0.00");
                binding.price.setText(df.format(payInfo.price));
                binding.productName.setText(payInfo.productName);
                binding.originalPrice.setText(getString(R.string.rmb_symbol_format, df.format(payInfo.price)));

                for (PayMethodModel payMethodModel : payInfo.payConfigs) {
                    if (payMethodModel.defaultSelect) {
                        binding.price.setText(df.format(payMethodModel.price));
                        updateDiscountVisibility(payMethodModel);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The base-price label appears only when the method is cheaper: base 30.00 with method 25.00
     * shows it, equal prices hide it.
     */
    public final void updateDiscountVisibility(PayMethodModel payMethodModel) {
        if (payInfo.price > payMethodModel.price) {
            binding.originalPrice.setVisibility(View.VISIBLE);
        } else {
            binding.originalPrice.setVisibility(View.GONE);
        }
    }

    /**
     * While the counter is below MAX_RETRY the next query runs after 1500 ms; otherwise the cycle
     * ends with a failure toast, the loading dialog is dismissed and the counter is reset so a
     * later payment starts from zero.
     */
    public final void scheduleQueryRetry(boolean queryPayInfo) {
        try {
            if (queryRetryCount < MAX_RETRY) {
                new Handler().postDelayed(() -> queryOrder(queryPayInfo), 1500);
            } else {
                ToastUtils.showShort(R.string.pay_failure);
                LoadingHelper.getInstance().dismiss();
                queryRetryCount = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order number is stored before the thread starts, so the handler can query it when the
     * SDK result arrives.
     */
    public final void handleAlipayOrder(PayOrderModel orderModel) {
        try {
            orderSn = orderModel.orderSn;
            Runnable payRunnable = () -> startAlipay(orderModel);
            new Thread(payRunnable).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order's payInfo is a JSON object of strings whose keys fill the SDK request, and the API
     * instance is created for the appid it carries before sending. A parse failure is caught and
     * printed, and then nothing is sent.
     */
    public final void handleWechatOrder(PayOrderModel orderModel) {
        try {
            orderSn = orderModel.orderSn;
            Map<String, String> jsonInfo = new Gson().fromJson(orderModel.payInfo,
                    new TypeToken<Map<String, String>>(){}.getType());

            PayReq payReq = new PayReq();
            payReq.appId = jsonInfo.get("appid");
            payReq.partnerId = jsonInfo.get("partnerid");
            payReq.prepayId = jsonInfo.get("prepayid");
            payReq.packageValue = jsonInfo.get("package");
            payReq.nonceStr = jsonInfo.get("noncestr");
            payReq.timeStamp = jsonInfo.get("timestamp");
            payReq.sign = jsonInfo.get("sign");

            prepayId = payReq.prepayId;

            WxApiHolder.getInstance().createWxApi(payReq.appId);
            WxApiHolder.getInstance().getWxApiAlt().sendReq(payReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupViews();

        loadPayInfo();

        setupListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            showExitDialog();
            return true;
        }else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Registered in onStart but unregistered only in onDestroy, so the subscription holds while
     * another app's payment screen is in front; the check skips a second registration when onStart
     * runs again on return.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBusHelper.getInstance().isRegistered(this)) {
            EventBusHelper.getInstance().register(this);
        }
    }

    /**
     * Only a response matching this order's prepayId counts. Success starts a query with retries
     * on; ERR_COMM and ERR_USER_CANCEL only toast, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPayEvent(PayResponseHolder payResponseHolder) {
        try {
            if (payResponseHolder.resp != null && prepayId != null && prepayId.equals(payResponseHolder.resp.prepayId)) {
                if (payResponseHolder.resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    LoadingHelper.getInstance().showMessageRes(this, R.string.dialog_request_submit);
                    PayOrderQueryCallback payOrderQueryCallback = new PayOrderQueryCallback(true);
                    payOrderQueryCallback.request(orderSn, payType);
                } else if (payResponseHolder.resp.errCode == BaseResp.ErrCode.ERR_COMM) {
                    ToastUtils.showShort("支付失败");
                } else if (payResponseHolder.resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                    ToastUtils.showShort("取消支付");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupListeners() {
        binding.pay.setOnClickListener(v -> onPayClick(v));
    }

    /**
     * Dismisses the creation dialog and routes the order by payPlatform; any value other than
     * wxpay or alipay does nothing further.
     */
    public class PayOrderCreateCallback extends PayOrderCreateRequest {
        @Override
        public void onPostExecute(PayOrderModel result) {
            LoadingHelper.getInstance().dismiss();
            if (result != null) {
                switch (result.payPlatform) {
                    case "wxpay" -> launchWechatPay(PayActivity.this, result);
                    case "alipay" -> launchAlipay(PayActivity.this, result);
                }
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingHelper.getInstance().dismiss();
            ToastUtils.showShort(errorResult.msg);
        }

        @Override
        public Call request(int productId, String payCode, int payType) {
            LoadingHelper.getInstance().showMessageRes(PayActivity.this, R.string.dialog_request_submit);
            return super.request(productId, payCode, payType);
        }
    }

    /**
     * queryPayInfo sets the policy: true retries on a not-paid status or an error, false ends at
     * once with a failure toast. A null result schedules a retry in both modes.
     */
    public class PayOrderQueryCallback extends PayOrderQueryRequest {
        public boolean queryPayInfo;

        public PayOrderQueryCallback(boolean queryPayInfo) {
            this.queryPayInfo = queryPayInfo;
        }

        @Override
        public void onPostExecute(PayQueryModel result) {
            if (result != null) {
                // Payment confirmed: the loading dialog stays up during the wallet refresh and is
                // dismissed there.
                if (result.orderStatus == PAY_STATUS_SUCCESS) {
                    ToastUtils.showShort(R.string.pay_success);
                    queryRetryCount = 0;
                    new WalletBalanceCallback().request();
                } else {
                    if (queryPayInfo) {
                        dispatchScheduleRetry(PayActivity.this, queryPayInfo);
                    } else {
                        LoadingHelper.getInstance().dismiss();
                        ToastUtils.showShort(R.string.pay_failure);
                        queryRetryCount = 0;
                    }
                }
            } else {
                dispatchScheduleRetry(PayActivity.this, queryPayInfo);
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            if (queryPayInfo) {
                dispatchScheduleRetry(PayActivity.this, queryPayInfo);
            } else {
                LoadingHelper.getInstance().dismiss();
                ToastUtils.showShort(R.string.pay_failure);
                queryRetryCount = 0;
            }
        }

        @Override
        public Call request(String orderSn, int payType) {
            // Counting here makes every query, first or retried, use part of the MAX_RETRY budget
            // checked in scheduleQueryRetry.
            queryRetryCount++;
            return super.request(orderSn, payType);
        }
    }

    /**
     * Every outcome finishes the activity except a retry: a null wallet or an error re-requests
     * while walletRetryCount is below MAX_RETRY, up to five extra requests, and only a non-null
     * wallet is written to the user session.
     */
    public class WalletBalanceCallback extends UsersWalletBalanceRequest {
        @Override
        public void onPostExecute(WalletModel walletModel) {
            try {
                if (walletModel != null) {
                    LoadingHelper.getInstance().dismiss();
                    UserSession.getInstance().updateWallet(walletModel);
                    PayActivity.this.finish();
                } else {
                    if (walletRetryCount < MAX_RETRY) {
                        walletRetryCount++;
                        new WalletBalanceCallback().request();
                    } else {
                        LoadingHelper.getInstance().dismiss();
                        PayActivity.this.finish();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                PayActivity.this.finish();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            if (walletRetryCount < MAX_RETRY) {
                walletRetryCount++;
                new WalletBalanceCallback().request();
            } else {
                LoadingHelper.getInstance().dismiss();
                ToastUtils.showShort(errorResult.msg);
                PayActivity.this.finish();
            }
        }
    }

    /**
     * Both back navigation paths come here; leaving takes a confirmation, and cancel only closes
     * the dialog.
     */
    public final void showExitDialog() {
        try {
            AlertDialogHelper.showConfirm(this, R.string.tips, R.string.sms_captcha_back_04,
                    R.string.ok, (dialog, which) -> onExitConfirm(dialog, which),
                    R.string.cancel, (dialog, which) -> onCancelDialog(dialog, which));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the activity weakly so a pending message does not keep a destroyed activity reachable.
     */
    public static class PayHandler extends Handler {
        public final WeakReference<PayActivity> activityRef;

        public PayHandler(PayActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                PayActivity activity = activityRef.get();
                switch (msg.what) {
                    case 1 -> {
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        PayResult payResult = new PayResult(result);

                        String resultStatus = payResult.getResultStatus();
                        // Only the status "9000" starts a query with retries on; any other status
                        // still queries the server, with retries off, so the server's order state
                        // decides the outcome.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            LoadingHelper.getInstance().showMessageRes(activity, R.string.dialog_request_submit);
                            activity.new PayOrderQueryCallback(true).request(activity.orderSn, activity.payType);
                        } else {
                            LoadingHelper.getInstance().showMessageRes(activity, R.string.dialog_request_submit);
                            activity.new PayOrderQueryCallback(false).request(activity.orderSn, activity.payType);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
