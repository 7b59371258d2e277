package com.belvinex.tim.handler;

import com.belvinex.tim.manager.TIManager;
import com.belvinex.tim.model.TIMOnlineStatusResult;
import com.belvinex.tim.model.enums.TIMConnectError;
import com.belvinex.tim.model.enums.TIMConnectStatus;
import com.belvinex.tim.proto.ReplyBodyProto;

import io.netty.channel.Channel;

/**
 * Server commands to the connection. COMMAND_LOGOUT (the account was signed in elsewhere) stops the
 * client with KICKED; other commands are ignored.
 */
public class TIMReplyCommandHandler {
    public static final String COMMAND_LOGOUT = "logout";
    private static TIMReplyCommandHandler sInstance;

    public static synchronized TIMReplyCommandHandler getInstance() {
        if (sInstance == null) {
            sInstance = new TIMReplyCommandHandler();
        }
        return sInstance;
    }

    public void process(Channel channel, ReplyBodyProto.ReplyBody reply) {
        if (COMMAND_LOGOUT.equals(reply.getReplyCommand().getCommand())) {
            TIManager.getInstance().logout(new TIMOnlineStatusResult(TIMConnectStatus.OFFLINE, TIMConnectError.KICKED));
        }
    }
}
