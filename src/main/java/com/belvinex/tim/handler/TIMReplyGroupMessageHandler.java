/*
 * A lazily created singleton whose process method wraps the reply's group message in a
 * TIMGroupMessage and passes it to TIManager's listeners. It then writes a SendClientAck of type
 * GROUP_ONLINE_MSG carrying that message's id.
 */
package com.belvinex.tim.handler;

import com.belvinex.tim.manager.TIManager;
import com.belvinex.tim.model.TIMGroupMessage;
import com.belvinex.tim.model.TIMSendClientAck;
import com.belvinex.tim.proto.ReplyBodyProto;
import com.belvinex.tim.proto.SendBodyProto;

import io.netty.channel.Channel;

/**
 * An online group message: handed to the listener, then acked so the server drops it.
 */
public class TIMReplyGroupMessageHandler {
    private static TIMReplyGroupMessageHandler sInstance;

    public static synchronized TIMReplyGroupMessageHandler getInstance() {
        if (sInstance == null) {
            sInstance = new TIMReplyGroupMessageHandler();
        }
        return sInstance;
    }

    public void process(Channel channel, ReplyBodyProto.ReplyBody reply) {
        TIMGroupMessage message = new TIMGroupMessage(reply.getReplyGroupMessage());
        // Listeners run before the ack is written; if they throw, no ack goes out.
        TIManager.getInstance().notifyReceiveGroupMessage(message);
        TIMSendClientAck ack = new TIMSendClientAck();
        ack.setAckType(SendBodyProto.SendClientAck.AckType.GROUP_ONLINE_MSG);
        ack.setMsgId(message.getMsgId());
        // The write is not awaited. The ack passes through ProtobufEncoder and the length
        // prepender on its way out.
        channel.writeAndFlush(ack.getProtoSendBody());
    }
}
