/*
 * Public entry point of the SDK. Creating a client registers it and a new TIMConnection in the
 * TIManager singleton and starts send-timeout checking. The other methods either build outgoing
 * messages or pass straight through to TIManager. Sends go through TIMChannelManager.sendMessage,
 * which writes only when the channel is active, has an account, is not destroyed and is allowed to
 * log in. TIManager writes the connect status field each time it reports an online status change.
 */
package com.belvinex.tim;

import com.belvinex.tim.listener.TIMOnlineStatusListener;
import com.belvinex.tim.listener.TIMessageListener;
import com.belvinex.tim.manager.SendTimeoutManager;
import com.belvinex.tim.manager.TIMChannelManager;
import com.belvinex.tim.manager.TIManager;
import com.belvinex.tim.model.TIMGroupMessage;
import com.belvinex.tim.model.TIMMessage;
import com.belvinex.tim.model.TIMOnlineStatusResult;
import com.belvinex.tim.model.enums.TIMConnectError;
import com.belvinex.tim.model.enums.TIMConnectStatus;

import java.util.UUID;

public class TIMClient {
    private final String appId;
    private final String appAccount;
    private TIMConnectStatus connectStatus;

    /**
     * Registering this instance replaces any client and connection set by an earlier newInstance
     * call, so only the latest client gets status updates.
     */
    private TIMClient(String appId, String appAccount) {
        TIManager.getInstance().setImClient(this);
        TIManager.getInstance().setImConnection(new TIMConnection());
        // 进行发送超时检测
        SendTimeoutManager.getInstance().init();
        this.appId = appId;
        this.appAccount = appAccount;
    }

    /**
     * 发送群组消息
     *
     * @return msgId
     */
    public String sendGroupMessage(String toGroupId, byte[] payload) {
        TIMGroupMessage message = new TIMGroupMessage();
        message.setMsgId(UUID.randomUUID().toString());
        message.setFromAccount(appAccount);
        message.setGroupId(toGroupId);
        message.setPayload(payload);
        message.setTimestamp(System.currentTimeMillis());
        message.setFromSource(0);

        // Returns null when the connection check fails. A returned id only means the write was
        // issued and the body was added to send-timeout tracking.
        return TIMChannelManager.getInstance().sendMessage(message.getProtoSendBody()) ? message.getMsgId() : null;
    }

    /**
     * 发送消息
     *
     * @return msgId
     */
    public String sendMessage(String toAccount, byte[] payload) {
        TIMMessage message = new TIMMessage();
        message.setMsgId(UUID.randomUUID().toString());
        message.setFromAccount(appAccount);
        message.setToAccount(toAccount);
        message.setPayload(payload);
        message.setTimestamp(System.currentTimeMillis());
        message.setFromSource(0);

        return TIMChannelManager.getInstance().sendMessage(message.getProtoSendBody()) ? message.getMsgId() : null;
    }

    public static synchronized TIMClient newInstance(String appId, String appAccount) {
        return new TIMClient(appId, appAccount);
    }

    /**
     * Each add method fills a single slot in TIManager, so a second call replaces the earlier
     * fetcher or listener instead of adding to it.
     */
    public void addHostFetcher(TIMHostFetcher fetcher) {
        TIManager.getInstance().addHostFetcher(fetcher);
    }

    public void addMessageListener(TIMessageListener listener) {
        TIManager.getInstance().addMessageListener(listener);
    }

    public void addOnlineStatusListener(TIMOnlineStatusListener listener) {
        TIManager.getInstance().addOnlineStatusListener(listener);
    }

    public void addTokenFetcher(TIMTokenFetcher fetcher) {
        TIManager.getInstance().addTokenFetcher(fetcher);
    }

    public void destroy() {
        TIManager.getInstance().destroy();
    }

    public String getAppAccount() {
        return appAccount;
    }

    public String getAppId() {
        return appId;
    }

    public TIMConnectStatus getConnectStatus() {
        // Reports OFFLINE until the first status notification sets a value.
        return connectStatus == null ? TIMConnectStatus.OFFLINE : connectStatus;
    }

    public void login() {
        // Call this after the fetchers and listeners are added: the bind thread started on
        // connection reports TOKEN_FETCHER_ERROR when no token fetcher is set.
        TIManager.getInstance().login();
    }

    public void logout() {
        TIManager.getInstance().logout(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.CLIENT_LOGOUT));
    }

    public void setConnectStatus(TIMConnectStatus connectStatus) {
        this.connectStatus = connectStatus;
    }
}
