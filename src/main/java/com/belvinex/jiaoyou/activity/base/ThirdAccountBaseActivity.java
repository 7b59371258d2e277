package com.belvinex.jiaoyou.activity.base;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.belvinex.jiaoyou.R;

import app.core.WxApiHolder;

/**
 * Base of the screens that sign in or bind with WeChat. The answer comes back through
 * WXEntryActivity as an AuthResponseHolder event carrying the state sent here.
 */
public class ThirdAccountBaseActivity extends BaseActivity {

    /** True from a sent auth request until the subclass sees its answer. */
    public boolean wechatAuthorizing;

    /**
     * Asks WeChat for a user-info auth code. Without WeChat installed nothing is sent and a toast
     * says so.
     */
    public void sendWechatAuthRequest(String state) {
        try {
            IWXAPI api = WxApiHolder.getInstance().getWxApi();
            if (!api.isWXAppInstalled()) {
                ToastUtils.showShort(R.string.no_install_wx);
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = state;
            wechatAuthorizing = api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
