/*
 * Receives payment callbacks through the alternate API instance held by WxApiHolder, which parses
 * each delivered intent and calls onReq or onResp. Only a response of the pay command type is
 * wrapped in PayResponseHolder and posted on the event bus. Every response closes the activity,
 * including one that throws while it is handled.
 */
package com.belvinex.jiaoyou.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.belvinex.jiaoyou.activity.base.BaseActivity;

import app.model.holder.PayResponseHolder;

import eventbus.EventBusHelper;

import app.core.WxApiHolder;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        // Uses the alternate API instance. When none is set, the intent cannot be handled, so the
        // empty screen closes.
        IWXAPI iwxapi = WxApiHolder.getInstance().getWxApiAlt();
        if (iwxapi != null) {
            iwxapi.handleIntent(getIntent(), this);
        } else {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent paramIntent) {
        super.onNewIntent(paramIntent);
        setIntent(paramIntent);
        IWXAPI iwxapi = WxApiHolder.getInstance().getWxApiAlt();
        // Unlike onCreate, a missing instance here does not close the activity.
        if (iwxapi != null) {
            iwxapi.handleIntent(paramIntent, this);
        }
    }

    @Override
    public void onReq(BaseReq paramBaseReq) {
    }

    @Override
    public void onResp(BaseResp paramBaseResp) {
        try{
            // Checking the type first makes the PayResp cast below hold; responses of other types
            // close the activity without being posted.
            if (paramBaseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                EventBusHelper.getInstance().post(new PayResponseHolder((PayResp) paramBaseResp));
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }
}
