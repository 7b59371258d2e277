/*
 * Wraps one SendAuth.Resp from the imported open SDK in a final field.
 */
package app.model.holder;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class AuthResponseHolder {

    public final SendAuth.Resp resp;

    public AuthResponseHolder(SendAuth.Resp resp) {
        this.resp = resp;
    }
}
