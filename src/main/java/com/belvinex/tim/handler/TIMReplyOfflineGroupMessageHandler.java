/*
 * Turns one reply of stored group messages into a single listener call, then writes one ack back
 * on the same channel so the server can drop exactly that batch. The same lazily created instance
 * serves every such reply.
 */
package com.belvinex.tim.handler;

import com.belvinex.tim.manager.TIManager;
import com.belvinex.tim.model.TIMGroupMessage;
import com.belvinex.tim.model.TIMSendClientAck;
import com.belvinex.tim.proto.ReplyBodyProto;
import com.belvinex.tim.proto.SendBodyProto;

import java.util.List;

import io.netty.channel.Channel;

/**
 * Group messages queued while offline: handed to the listener as one list, then acked by their time
 * range so the server drops them.
 */
public class TIMReplyOfflineGroupMessageHandler {
    private static TIMReplyOfflineGroupMessageHandler sInstance;

    public static synchronized TIMReplyOfflineGroupMessageHandler getInstance() {
        if (sInstance == null) {
            sInstance = new TIMReplyOfflineGroupMessageHandler();
        }
        return sInstance;
    }

    public void process(Channel channel, ReplyBodyProto.ReplyBody reply) {
        List<TIMGroupMessage> list = TIMGroupMessage.getProtoModel(reply.getReplyOfflineGroupMessage());
        // An empty batch gets neither a listener call nor an ack.
        if (list.isEmpty()) {
            return;
        }
        // The listener runs before the ack is built, so if it throws, the exception leaves process
        // and no ack is written.
        TIManager.getInstance().notifyReceiveOfflineGroupMessage(list);
        TIMSendClientAck ack = new TIMSendClientAck();
        ack.setAckType(SendBodyProto.SendClientAck.AckType.GROUP_OFFLINE_MSG);
        // The ack names the id of the list's last item.
        ack.setMsgId(list.get(list.size() - 1).getMsgId());
        // The range is the minimum and maximum over all timestamps, not the first and last items,
        // so order doesn't matter: 5, 3, 9 gives 3..9.
        long start = Long.MAX_VALUE, last = Long.MIN_VALUE;
        for (TIMGroupMessage item : list) {
            start = Math.min(start, item.getTimestamp());
            last = Math.max(last, item.getTimestamp());
        }
        ack.setStartTime(start);
        ack.setLastTime(last);
        channel.writeAndFlush(ack.getProtoSendBody());
    }
}
