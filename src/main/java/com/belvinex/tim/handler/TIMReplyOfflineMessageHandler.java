/*
 * Handles the one-to-one counterpart of the offline group reply: the whole batch goes to the
 * manager in one call, then a single OFFLINE_MSG ack goes back on the channel the reply came in
 * on.
 */
package com.belvinex.tim.handler;

import com.belvinex.tim.manager.TIManager;
import com.belvinex.tim.model.TIMMessage;
import com.belvinex.tim.model.TIMSendClientAck;
import com.belvinex.tim.proto.ReplyBodyProto;
import com.belvinex.tim.proto.SendBodyProto;

import java.util.List;

import io.netty.channel.Channel;

/**
 * Messages queued while offline, sent after the bind: handed to the listener as one list, then acked
 * by their time range (start_time..last_time) so the server drops them.
 */
public class TIMReplyOfflineMessageHandler {
    private static TIMReplyOfflineMessageHandler sInstance;

    public static synchronized TIMReplyOfflineMessageHandler getInstance() {
        if (sInstance == null) {
            sInstance = new TIMReplyOfflineMessageHandler();
        }
        return sInstance;
    }

    public void process(Channel channel, ReplyBodyProto.ReplyBody reply) {
        List<TIMMessage> list = TIMMessage.getProtoModel(reply.getReplyOfflineMessage());
        // With nothing in the reply, neither the listener nor the server hears anything.
        if (list.isEmpty()) {
            return;
        }
        // If the listener throws here, process exits before the ack, and the server is never told
        // to drop these messages.
        TIManager.getInstance().notifyReceiveOfflineMessage(list);
        TIMSendClientAck ack = new TIMSendClientAck();
        ack.setAckType(SendBodyProto.SendClientAck.AckType.OFFLINE_MSG);
        ack.setMsgId(list.get(list.size() - 1).getMsgId());
        // The sentinels are replaced by the first item, since the list has at least one element
        // here; timestamps 12, 4, 7 give start 4 and last 12.
        long start = Long.MAX_VALUE, last = Long.MIN_VALUE;
        for (TIMMessage item : list) {
            start = Math.min(start, item.getTimestamp());
            last = Math.max(last, item.getTimestamp());
        }
        ack.setStartTime(start);
        ack.setLastTime(last);
        channel.writeAndFlush(ack.getProtoSendBody());
    }
}
