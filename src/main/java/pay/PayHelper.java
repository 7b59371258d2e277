package pay;

import android.app.Activity;
import android.content.Intent;

import com.belvinex.jiaoyou.activity.PayActivity;
import com.belvinex.jiaoyou.model.PayModel;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.model.holder.PayResponseHolder;

/**
 * Entry to payment: opens PayActivity for a product (extras "pay_info" and "pay_type"; type 0 is
 * membership, 1 coins). PayActivity creates the order, pays and confirms it with the server; the
 * WeChat responses that reach other screens are only remembered here.
 */
public final class PayHelper {

    public static final String EXTRA_PAY_INFO = "pay_info";
    public static final String EXTRA_PAY_TYPE = "pay_type";

    private static PayHelper instance;

    private PayResponseHolder lastResponse;

    private PayHelper() {
    }

    public static synchronized PayHelper getInstance() {
        if (instance == null) {
            instance = new PayHelper();
        }
        return instance;
    }

    public void pay(Activity activity, PayModel payInfo, int payType) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra(EXTRA_PAY_INFO, payInfo);
        intent.putExtra(EXTRA_PAY_TYPE, payType);
        activity.startActivity(intent);
    }

    public void startPay(Activity activity, PayModel payInfo, int payType) {
        pay(activity, payInfo, payType);
    }

    /** Remembers the response; true when WeChat reported the payment as done (still to be confirmed by the server). */
    public boolean handleWechatPayResult(PayResponseHolder holder) {
        lastResponse = holder;
        return holder != null && holder.resp != null && holder.resp.errCode == BaseResp.ErrCode.ERR_OK;
    }

    public boolean handlePayResponse(PayResponseHolder holder) {
        return handleWechatPayResult(holder);
    }

    public boolean handleWechatPayEvent(PayResponseHolder holder) {
        return handleWechatPayResult(holder);
    }

    public PayResponseHolder getLastResponse() {
        return lastResponse;
    }
}
