/*
 * Process-wide singleton that holds the SDK's shared state. That state is the current client and
 * connection, one message listener, one online status listener, the token and host fetchers, and
 * the permitLogin and destroy flags that the channel manager and handler read before writing or
 * reconnecting. login sets the flags, starts the connection and registers network and foreground
 * listeners, which ask for a reconnect whenever TIMChannelManager reports no usable connection.
 * logout and destroy both close the channel and report OFFLINE, and destroy also clears every
 * reference and unregisters those listeners. The notify methods forward events to the listeners
 * and skip any that are not set.
 */
package com.belvinex.tim.manager;

import android.app.Activity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.belvinex.tim.TIMClient;
import com.belvinex.tim.TIMConnection;
import com.belvinex.tim.TIMHostFetcher;
import com.belvinex.tim.TIMTokenFetcher;
import com.belvinex.tim.listener.TIMOnlineStatusListener;
import com.belvinex.tim.listener.TIMessageListener;
import com.belvinex.tim.model.TIMGroupMessage;
import com.belvinex.tim.model.TIMMessage;
import com.belvinex.tim.model.TIMOnlineStatusResult;
import com.belvinex.tim.model.enums.TIMConnectError;
import com.belvinex.tim.model.enums.TIMConnectStatus;
import com.belvinex.tim.model.enums.TIMSendStatus;
import com.belvinex.tim.proto.SendBodyProto;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @description: SDK 管理类
 */
public class TIManager {
    private static TIManager sInstance;

    private TIMOnlineStatusListener onlineStatusListener; //  在线状态监听器
    private TIMessageListener messageListener; // 消息接收监听器
    public TIMConnection imConnection; // 全局客户端连接
    public TIMClient imClient; // 全局 IM
    private TIMTokenFetcher tokenFetcher; // 需要获取 TIMToken 接口信息
    private TIMHostFetcher hostFetcher; // 需要获取 Host 接口信息

    // 判断是否允许自动登录
    public final AtomicBoolean permitLogin = new AtomicBoolean(false);

    /**
     * Set by destroy and cleared by login. While it is true, channelInactive does not reconnect
     * and logout returns early.
     */
    public final AtomicBoolean destroy = new AtomicBoolean(false);

    public static synchronized TIManager getInstance() {
        if (sInstance == null) {
            sInstance = new TIManager();
        }
        return sInstance;
    }

    /**
     * 关闭链接
     */
    public void close() {
        // The channel is closed first, then the connection object. With no connection set, only
        // the channel is closed.
        TIMChannelManager.getInstance().close();

        if (imConnection != null) {
            imConnection.close();
        }
    }

    /**
     * 销毁
     *
     */
    public void destroy() {
        try {
            // Notified before the listener reference is cleared below, so the listener receives
            // DESTROY.
            notifyOnlineStatusListener(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.DESTROY));

            // Set before close so the channelInactive that the close fires sees the destroyed
            // state and does not reconnect.
            destroy.set(true);

            close();

            // After this, getImClient returns null, so a later bind takes app id and account from
            // the token, and reconnect does nothing until a new connection is set.
            imConnection = null;
            imClient = null;

            tokenFetcher = null;
            onlineStatusListener = null;
            messageListener = null;
            hostFetcher = null;

            // 取消监听网络状态
            NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener);
            // 取消监听前后台
            AppUtils.unregisterAppStatusChangedListener(appStatusChangedListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录自动重连
     */
    public void login() {
        try {
            // Clearing destroy lets a destroyed client log in again. The network and app-status
            // listeners are registered again on each call.
            permitLogin.set(true);
            destroy.set(false);

            // Without a connection, only the flags and listeners are set.
            if (imConnection != null) {
                imConnection.connect();
            }

            // 监听网络状态
            NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener);
            // 监听前后台
            AppUtils.registerAppStatusChangedListener(appStatusChangedListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param status 关闭时的状态
     */
    public void logout(TIMOnlineStatusResult status) {
        try {
            // A second logout, or one after destroy, returns without closing or notifying.
            if (!permitLogin.get() || destroy.get()) {
                return;
            }

            // Cleared before close so the channelInactive that follows does not reconnect.
            permitLogin.set(false);

            close();

            notifyOnlineStatusListener(status);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知在线状态
     */
    public void notifyOnlineStatusListener(TIMOnlineStatusResult online) {
        // The client's status is updated even when no listener is set. The result must be
        // non-null, because its status is read here.
        if (imClient != null) {
            imClient.setConnectStatus(online.getStatus());
        }

        if (onlineStatusListener != null) {
            onlineStatusListener.statusChange(online);
        }
    }

    /**
     * 通知接收群组消息
     */
    public void notifyReceiveGroupMessage(TIMGroupMessage message) {
        if (messageListener != null) {
            messageListener.receiveGroupMessage(message);
        }
    }

    /**
     * 通知接收到消息
     */
    public void notifyReceiveMessage(TIMMessage message) {
        if (messageListener != null) {
            messageListener.receiveMessage(message);
        }
    }

    /**
     * 通知接收到离线群组消息
     */
    public void notifyReceiveOfflineGroupMessage(List<TIMGroupMessage> list) {
        if (messageListener != null) {
            messageListener.receiveOfflineGroupMessage(list);
        }
    }

    /**
     * 通知收到离线消息
     */
    public void notifyReceiveOfflineMessage(List<TIMMessage> list) {
        if (messageListener != null) {
            messageListener.receiveOfflineMessage(list);
        }
    }

    /**
     * 通知发送消息的状态
     */
    public void notifySendStatus(SendBodyProto.SendBody sendBody, TIMSendStatus status, String content) {
        if (messageListener == null) {
            return;
        }

        // Only single and group message bodies are reported, and other data types produce no
        // callback.
        if (sendBody.getDataType() == SendBodyProto.SendBody.DataType.SEND_MESSAGE) {
            messageListener.sendMessageStatus(new TIMMessage(sendBody), status, content);
        } else if (sendBody.getDataType() == SendBodyProto.SendBody.DataType.SEND_GROUP_MESSAGE) {
            messageListener.sendGroupMessageStatus(new TIMGroupMessage(sendBody), status, content);
        }
    }

    /**
     * 延迟重连
     */
    public void reconnect(long delays) {
        // Does nothing before a connection is set or after destroy clears it.
        if (imConnection != null) {
            imConnection.reconnect(delays);
        }
    }

    public void addHostFetcher(TIMHostFetcher fetcher) {
        hostFetcher = fetcher;
    }

    public void addMessageListener(TIMessageListener listener) {
        messageListener = listener;
    }

    public void addOnlineStatusListener(TIMOnlineStatusListener listener) {
        onlineStatusListener = listener;
    }

    public void addTokenFetcher(TIMTokenFetcher fetcher) {
        tokenFetcher = fetcher;
    }

    public TIMHostFetcher getHostFetcher() {
        return hostFetcher;
    }

    public TIMClient getImClient() {
        return imClient;
    }

    public TIMConnection getImConnection() {
        return imConnection;
    }

    public TIMTokenFetcher getTokenFetcher() {
        return tokenFetcher;
    }

    public boolean isDestroy() {
        return destroy.get();
    }

    public boolean isPermitAutoLogin() {
        return permitLogin.get();
    }

    public void setImClient(TIMClient client) {
        imClient = client;
    }

    public void setImConnection(TIMConnection connection) {
        imConnection = connection;
    }

    // 监听网络状态变化
    public NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {

        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            // 判断是否已经链接成功
            if (TIMChannelManager.getInstance().isConnection()) {
                return;
            }

            reconnect(0);
        }
    };

    // app 前后台转换监听
    public Utils.OnAppStatusChangedListener appStatusChangedListener = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            // 判断是否已经链接成功
            if (TIMChannelManager.getInstance().isConnection()) {
                return;
            }

            reconnect(0);
        }

        @Override
        public void onBackground(Activity activity) {

        }
    };
}
