/*
 * A lazily created singleton whose process method wraps the reply's message in a TIMMessage and
 * passes it to TIManager's listeners. It then writes a SendClientAck of type ONLINE_MSG carrying
 * that message's id.
 */
package com.belvinex.tim.handler;

import com.belvinex.tim.manager.TIManager;
import com.belvinex.tim.model.TIMMessage;
import com.belvinex.tim.model.TIMSendClientAck;
import com.belvinex.tim.proto.ReplyBodyProto;
import com.belvinex.tim.proto.SendBodyProto;

import io.netty.channel.Channel;

/**
 * An online message: handed to the listener, then acked so the server drops it.
 */
public class TIMReplyMessageHandler {
    private static TIMReplyMessageHandler sInstance;

    public static synchronized TIMReplyMessageHandler getInstance() {
        if (sInstance == null) {
            sInstance = new TIMReplyMessageHandler();
        }
        return sInstance;
    }

    public void process(Channel channel, ReplyBodyProto.ReplyBody reply) {
        TIMMessage message = new TIMMessage(reply.getReplyMessage());
        // Listeners run before the ack is written; if they throw, no ack goes out.
        TIManager.getInstance().notifyReceiveMessage(message);
        TIMSendClientAck ack = new TIMSendClientAck();
        ack.setAckType(SendBodyProto.SendClientAck.AckType.ONLINE_MSG);
        ack.setMsgId(message.getMsgId());
        // The write is not awaited, and the ack is encoded by the channel's outbound handlers.
        channel.writeAndFlush(ack.getProtoSendBody());
    }
}
