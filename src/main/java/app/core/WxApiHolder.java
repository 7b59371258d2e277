/*
 * Holds IWXAPI instances from the WeChat open SDK, each created with the application context and
 * registered under its app id. getWxApi builds its instance once from AppConfigManager's id.
 * createWxApi builds a second instance for any given id, and getWxApiAlt returns it afterwards.
 */
package app.core;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvinex.jiaoyou.MyApplication;

/**
 * 微信SDK
 */
public class WxApiHolder {
    /**
     * IWXAPI 是第三方app和微信通信的openapi接口
     */
    public IWXAPI wxApi;
    public IWXAPI wxApiAlt;
    public static WxApiHolder instance;

    public static synchronized WxApiHolder getInstance() {
        if (instance == null){
            instance = new WxApiHolder();
        }

        return instance;
    }

    public IWXAPI getWxApi() {
        if (wxApi == null){
            String wxAppId = AppConfigManager.getInstance().getWxAppid2();
            wxApi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), wxAppId, false);
            wxApi.registerApp(wxAppId);
        }

        return wxApi;
    }

    public IWXAPI createWxApi(String appId) {
        // Each call replaces the previous alternate instance instead of reusing it.
        wxApiAlt = WXAPIFactory.createWXAPI(MyApplication.getInstance(), appId, false);
        wxApiAlt.registerApp(appId);
        return wxApiAlt;
    }

    /**
     * Returns null until createWxApi has been called.
     */
    public IWXAPI getWxApiAlt() {
        return wxApiAlt;
    }
}
