package com.belvinex.tim.handler;

import com.belvinex.tim.manager.SendTimeoutManager;
import com.belvinex.tim.manager.TIManager;
import com.belvinex.tim.model.enums.TIMSendStatus;
import com.belvinex.tim.proto.ReplyBodyProto;
import com.belvinex.tim.proto.SendBodyProto;

import io.netty.channel.Channel;

/**
 * Server ack of a sent body: code 200 is SUCCESS, anything else FAIL. Acks for bodies no longer
 * tracked (already timed out) are dropped.
 */
public class TIMReplyServerAckHandler {
    private static TIMReplyServerAckHandler sInstance;

    public static synchronized TIMReplyServerAckHandler getInstance() {
        if (sInstance == null) {
            sInstance = new TIMReplyServerAckHandler();
        }
        return sInstance;
    }

    public void process(Channel channel, ReplyBodyProto.ReplyBody reply) {
        ReplyBodyProto.ReplyServerAck ack = reply.getReplyServerAck();
        SendBodyProto.SendBody sendBody = SendTimeoutManager.getInstance().remove(ack.getMsgId());
        if (sendBody != null) {
            TIMSendStatus status = ack.getCode() == TIMReplyBindUserHandler.CODE_OK ? TIMSendStatus.SUCCESS : TIMSendStatus.FAIL;
            TIManager.getInstance().notifySendStatus(sendBody, status, ack.getDesc());
        }
    }
}
