/*
 * Receives login callbacks. The shared API from WxApiHolder parses each delivered intent and calls
 * back onReq or onResp on this activity. A response is cast to an auth response and posted on the
 * event bus wrapped in AuthResponseHolder, and the activity closes whether or not that succeeds.
 */
package com.belvinex.jiaoyou.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.belvinex.jiaoyou.activity.base.BaseActivity;

import app.model.holder.AuthResponseHolder;

import eventbus.EventBusHelper;

import app.core.WxApiHolder;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        WxApiHolder.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent paramIntent) {
        super.onNewIntent(paramIntent);
        // Replacing the stored intent keeps getIntent() in step with the latest delivery.
        setIntent(paramIntent);
        WxApiHolder.getInstance().getWxApi().handleIntent(paramIntent, this);
    }

    @Override
    public void onReq(BaseReq paramBaseReq) {
    }

    @Override
    public void onResp(BaseResp paramBaseResp) {
        try{
            // Any non-auth response fails this cast and is only logged, so nothing is posted for
            // it.
            SendAuth.Resp authResp = (SendAuth.Resp) paramBaseResp;
            // finish() only schedules closing, so the post below still runs.
            finish();
            EventBusHelper.getInstance().post(new AuthResponseHolder(authResp));
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}
