/*
 * Netty inbound handler for the client side of a connection. It starts binding when the channel
 * becomes active and hands each decoded reply to a singleton processor chosen by its data type. It
 * also triggers a reconnect when a channel with an account closes or the connection goes idle in
 * both directions. Reconnection goes to TIManager with no delay. Each callback logs and swallows
 * its own exceptions, so none pass further down the pipeline.
 */
package com.belvinex.tim.handler;

import android.text.TextUtils;

import com.belvinex.tim.TIMChannelBindAccount;
import com.belvinex.tim.config.TIMChannelAttr;
import com.belvinex.tim.manager.TIManager;
import com.belvinex.tim.model.TIMOnlineStatusResult;
import com.belvinex.tim.model.enums.TIMConnectError;
import com.belvinex.tim.model.enums.TIMConnectStatus;
import com.belvinex.tim.proto.ReplyBodyProto;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.util.Attribute;

/**
 * @description: TIMClient 的 Handler
 */
public class TIMClientHandler extends SimpleChannelInboundHandler<ReplyBodyProto.ReplyBody> {
    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        // 绑定用户
        TIMChannelBindAccount bindAccount = new TIMChannelBindAccount();
        // Binding runs on a new thread because the token fetch and its retry sleeps would
        // otherwise block the event loop. A new thread is created for each activation.
        bindAccount.start();
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) {
        try {
            // 判断账号是否绑定
            Attribute<String> account = ctx.channel().attr(TIMChannelAttr.ACCOUNT);

            // When a channel with an empty ACCOUNT attribute closes, no status is reported and no
            // reconnect is requested.
            if (TextUtils.isEmpty(account.get())) {
                return;
            }

            // 判断是否被销毁
            if (TIManager.getInstance().isDestroy()) {
                return;
            }

            // 判断是否允许重连
            if (!TIManager.getInstance().isPermitAutoLogin()) {
                return;
            }

            // Listeners see OFFLINE with CONNECTING_CLOSE before the reconnect is requested.
            TIManager.getInstance().notifyOnlineStatusListener(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.CONNECTING_CLOSE));
            TIManager.getInstance().reconnect(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void channelRead0(ChannelHandlerContext ctx, ReplyBodyProto.ReplyBody reply) {
        try {
            // Reply types not matched below are dropped without notice.
            if (reply.getDataType() == ReplyBodyProto.ReplyBody.DataType.REPLY_BIND_USER) {
                // 响应绑定用户
                TIMReplyBindUserHandler.getInstance().process(ctx.channel(), reply);
            } else if (reply.getDataType() == ReplyBodyProto.ReplyBody.DataType.REPLY_PING) {
                // 响应心跳
                TIMReplyPingHandler.getInstance().process(ctx.channel(), reply);
            } else if (reply.getDataType() == ReplyBodyProto.ReplyBody.DataType.REPLY_COMMAND) {
                // 响应命令
                TIMReplyCommandHandler.getInstance().process(ctx.channel(), reply);
            } else if (reply.getDataType() == ReplyBodyProto.ReplyBody.DataType.REPLY_SERVER_ACK) {
                // 响应服务端应答
                TIMReplyServerAckHandler.getInstance().process(ctx.channel(), reply);
            } else if (reply.getDataType() == ReplyBodyProto.ReplyBody.DataType.REPLY_MESSAGE) {
                // 响应消息
                TIMReplyMessageHandler.getInstance().process(ctx.channel(), reply);
            } else if (reply.getDataType() == ReplyBodyProto.ReplyBody.DataType.REPLY_GROUP_MESSAGE) {
                // 响应群组消息
                TIMReplyGroupMessageHandler.getInstance().process(ctx.channel(), reply);
            } else if (reply.getDataType() == ReplyBodyProto.ReplyBody.DataType.REPLY_OFFLINE_MESSAGE) {
                // 响应离线消息
                TIMReplyOfflineMessageHandler.getInstance().process(ctx.channel(), reply);
            } else if (reply.getDataType() == ReplyBodyProto.ReplyBody.DataType.REPLY_OFFLINE_GROUP_MESSAGE) {
                // 响应离线群组消息
                TIMReplyOfflineGroupMessageHandler.getInstance().process(ctx.channel(), reply);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) {
        try {
            // 判断是否读，写空闲，超时
            if (!(evt instanceof IdleStateEvent)) return;

            IdleStateEvent event = (IdleStateEvent) evt;
            // Only ALL_IDLE reconnects, and READER_IDLE and WRITER_IDLE are ignored. Unlike
            // channelInactive, this path reconnects without checking the account, destroy or
            // permit flags.
            if (event.state() != IdleState.ALL_IDLE) {  // 不是读写空闲
                return;
            }

            // 重连
            TIManager.getInstance().reconnect(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
