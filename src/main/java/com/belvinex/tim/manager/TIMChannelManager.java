/*
 * Singleton that holds the one Netty channel used by the SDK and offers two ways to write to it.
 * One is a checked send that also registers the body for send-timeout tracking, and the other is a
 * raw write that only needs an active channel. isConnection combines channel state with the
 * ACCOUNT attribute and TIManager's flags, and TIManager also uses it to skip reconnects.
 */
package com.belvinex.tim.manager;

import android.text.TextUtils;

import com.belvinex.tim.config.TIMChannelAttr;
import com.belvinex.tim.proto.SendBodyProto;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;

/**
 * @description: SDK 的 Channel 管理类
 */
public class TIMChannelManager {
    private static TIMChannelManager sInstance;
    // channel 通道
    private Channel mChannel;

    public static synchronized TIMChannelManager getInstance() {
        if (sInstance == null) {
            sInstance = new TIMChannelManager();
        }
        return sInstance;
    }

    /**
     * 关闭当前 channel
     */
    public void close() {
        if (mChannel != null) {
            mChannel.close();
            // Nulling the field makes later writes fail their null checks until setChannel
            // installs a new channel.
            mChannel = null;
        }
    }

    /**
     * 发送消息，并加入发送超时检测
     */
    public boolean sendMessage(SendBodyProto.SendBody sendBody) {
        // 判断链接
        if (!isConnection()) {
            return false;
        }

        // The body is added to tracking before it is written, so the timeout check covers it from
        // the moment of the write.
        SendTimeoutManager.getInstance().add(sendBody);
        getChannel().writeAndFlush(sendBody);
        // True only means the write was issued, because its future is not checked.
        return true;
    }

    /**
     * 单独只发送消息
     */
    public ChannelFuture writeAndFlush(SendBodyProto.SendBody sendBody) {
        ChannelFuture future = null;

        // Returns null when no channel is set or it is inactive, and sendBind treats that as
        // LOGIN_ERROR.
        if (getChannel() != null && getChannel().isActive()) {
            future = getChannel().writeAndFlush(sendBody);
        }

        return future;
    }

    public Channel getChannel() {
        return mChannel;
    }

    /**
     * 判断是否链接
     */
    public boolean isConnection() {
        return getChannel() != null && getChannel().isActive() // 判断是否链接
                && !TextUtils.isEmpty(getChannel().attr(TIMChannelAttr.ACCOUNT).get()) // 判断账号是否绑定
                && !TIManager.getInstance().isDestroy() // 判断是否被销毁
                && TIManager.getInstance().isPermitAutoLogin(); // 判断是否允许重连
    }

    public void setChannel(Channel channel) {
        mChannel = channel;
    }
}
