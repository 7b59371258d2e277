/*
 * Wraps one PayResp from the imported open SDK, fixed at construction.
 */
package app.model.holder;

import com.tencent.mm.opensdk.modelpay.PayResp;

public class PayResponseHolder {

    public final PayResp resp;

    public PayResponseHolder(PayResp resp) {
        this.resp = resp;
    }
}
