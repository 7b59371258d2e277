/*
 * A lazily created singleton whose process method reads the ReplyBindUser part of a server reply.
 * On success the account goes into the channel's ACCOUNT attribute before ONLINE is reported. On
 * failure the channel is closed without ever carrying an account.
 */
package com.belvinex.tim.handler;

import com.belvinex.tim.config.TIMChannelAttr;
import com.belvinex.tim.manager.TIManager;
import com.belvinex.tim.model.TIMOnlineStatusResult;
import com.belvinex.tim.model.enums.TIMConnectError;
import com.belvinex.tim.model.enums.TIMConnectStatus;
import com.belvinex.tim.proto.ReplyBodyProto;

import io.netty.channel.Channel;

/**
 * Bind reply: code 200 binds the channel to the account (which makes it usable for sending and
 * reconnecting) and reports ONLINE; any other code reports BIND_ERROR and drops the channel.
 */
public class TIMReplyBindUserHandler {
    public static final int CODE_OK = 200;
    private static TIMReplyBindUserHandler sInstance;

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized TIMReplyBindUserHandler getInstance() {
        if (sInstance == null) {
            sInstance = new TIMReplyBindUserHandler();
        }
        return sInstance;
    }

    public void process(Channel channel, ReplyBodyProto.ReplyBody reply) {
        ReplyBodyProto.ReplyBindUser bind = reply.getReplyBindUser();
        if (bind.getCode() != CODE_OK) {
            TIManager.getInstance().notifyOnlineStatusListener(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.BIND_ERROR));
            // Returns before ACCOUNT is set, so a rejected channel stays unmarked.
            channel.close();
            return;
        }
        // The local client's account takes precedence; the account echoed in the reply is used
        // only when no client is set.
        String account = TIManager.getInstance().getImClient() != null ? TIManager.getInstance().getImClient().getAppAccount() : bind.getAppAccount();
        channel.attr(TIMChannelAttr.ACCOUNT).set(account);
        // Reported after the attribute is set, so listeners reacting to ONLINE see a bound
        // channel.
        TIManager.getInstance().notifyOnlineStatusListener(new TIMOnlineStatusResult(TIMConnectStatus.ONLINE, null));
    }
}
