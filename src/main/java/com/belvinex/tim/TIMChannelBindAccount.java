/*
 * Runs on its own thread to get a login token and send the bind-user request over the current
 * channel. run checks that a token fetcher is registered, resets the attempt counter and calls
 * requestToken. requestToken parses the fetched JSON and hands the token to sendBind. An empty
 * result, missing data or an exception goes through startRetryRequest, which waits and calls
 * requestToken again until the counter reaches the limit. Outcomes that end without a write are
 * reported as OFFLINE to the online status listener through TIManager.
 */
package com.belvinex.tim;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.belvinex.tim.manager.TIMChannelManager;
import com.belvinex.tim.manager.TIManager;
import com.belvinex.tim.model.TIMOnlineStatusResult;
import com.belvinex.tim.model.TIMSendBindUser;
import com.belvinex.tim.model.TIMToken;
import com.belvinex.tim.model.enums.TIMConnectError;
import com.belvinex.tim.model.enums.TIMConnectStatus;

import java.util.UUID;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.netty.channel.ChannelFuture;

/**
 * @description: 绑定账号
 */
public class TIMChannelBindAccount extends Thread {
    /**
     * Shared by requestToken and startRetryRequest, and set back to zero in run before the first
     * request.
     */
    public int mRetryCount; // 当前请求次数
    /**
     * With a limit of 3 the token is fetched at most three times: counts 1 and 2 lead to another
     * try after 500 ms, and count 3 reports TOKEN_ERROR.
     */
    public static final int MAX_FAIL_RETRY_COUNT = 3; // 最大请求失败重试次数

    public TIMChannelBindAccount() {
        mRetryCount = 0;
    }

    /**
     * 请求 token
     */
    private void requestToken() {
        try {
            // Counted right before the fetch, so a failed fetch, an empty result and an unusable
            // token each use up one attempt.
            ++mRetryCount;

            String result = TIManager.getInstance().getTokenFetcher().fetchToken();

            if (TextUtils.isEmpty(result)) {
                startRetryRequest();
                return;
            }

            // A result that is not a JSON object throws here and is retried by the catch block. A
            // missing "data" member gives a null element, which Gson turns into a null token,
            // handled below.
            JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
            TIMToken timToken = new Gson().fromJson(jsonObject.get("data"), TIMToken.class);

            if (timToken == null) {
                startRetryRequest();
                return;
            }

            sendBind(timToken);

        } catch (Exception e) {
            e.printStackTrace();
            startRetryRequest();
        }
    }

    /**
     * 发送绑定用户 Bind 数据
     */
    private void sendBind(TIMToken timToken) {
        try {
            TIMSendBindUser bindUser = new TIMSendBindUser();
            // App id and account come from the registered TIMClient when one is set, and from the
            // token only when no client is set.
            bindUser.setAppId(TIManager.getInstance().getImClient() == null ? timToken.getAppId() : TIManager.getInstance().getImClient().getAppId());
            bindUser.setAppAccount(TIManager.getInstance().getImClient() == null ? timToken.getAppAccount() : TIManager.getInstance().getImClient().getAppAccount());
            bindUser.setImUserId(timToken.getImUserId());
            bindUser.setToken(timToken.getToken());
            bindUser.setExpTime(timToken.getExpTime());
            bindUser.setSsoCode(timToken.getSsoCode());
            // Every bind gets new random message and device ids, so the device id differs from one
            // connection to the next.
            bindUser.setMsgId(UUID.randomUUID().toString());
            bindUser.setDeviceId(UUID.randomUUID().toString());
            bindUser.setDeviceName(DeviceUtils.getModel());
            bindUser.setOsVersion(DeviceUtils.getSDKVersionName());
            bindUser.setPackageName(AppUtils.getAppPackageName());
            bindUser.setLanguage(LanguageUtils.getSystemLanguage().getLanguage() + "-" + LanguageUtils.getSystemLanguage().getCountry());

            // Uses the raw write instead of sendMessage, which would refuse while the channel's
            // ACCOUNT attribute is empty and would also register the body for send-timeout
            // tracking.
            ChannelFuture future = TIMChannelManager.getInstance().writeAndFlush(bindUser.getProtoSendBody());

            // future 为 null 直接认为登录失败
            if (future == null) {
                TIManager.getInstance().notifyOnlineStatusListener(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.LOGIN_ERROR));
            }
        } catch (Exception e) {
            // A failure here is only logged: no retry follows and no status is reported.
            e.printStackTrace();
        }
    }

    /**
     * 开始重试
     */
    private void startRetryRequest() {
        try {
            // The sleep and the recursive call run on this bind thread, not on the channel's event
            // loop, and the limit bounds the recursion depth.
            if (mRetryCount < MAX_FAIL_RETRY_COUNT) {
                Thread.sleep(500);
                requestToken();
            } else {
                TIManager.getInstance().notifyOnlineStatusListener(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.TOKEN_ERROR));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // 未设置 tokenFetcher 时不进行请求
        if (TIManager.getInstance().getTokenFetcher() == null) {
            TIManager.getInstance().notifyOnlineStatusListener(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.TOKEN_FETCHER_ERROR));
            return;
        }

        mRetryCount = 0;
        requestToken();
    }
}
