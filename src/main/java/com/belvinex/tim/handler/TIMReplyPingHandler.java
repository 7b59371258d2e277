/*
 * Client half of the heartbeat: every ping reply is answered at once, on the same channel, with no
 * state kept between pings.
 */
package com.belvinex.tim.handler;

import com.belvinex.tim.model.TIMSendPong;
import com.belvinex.tim.proto.ReplyBodyProto;

import java.util.UUID;

import io.netty.channel.Channel;

/**
 * Answers each server ping with a pong carrying the ping's timestamp.
 */
public class TIMReplyPingHandler {
    private static TIMReplyPingHandler sInstance;

    public static synchronized TIMReplyPingHandler getInstance() {
        if (sInstance == null) {
            sInstance = new TIMReplyPingHandler();
        }
        return sInstance;
    }

    public void process(Channel channel, ReplyBodyProto.ReplyBody reply) {
        // The pong carries the ping's timestamp unchanged and a fresh random UUID on each call.
        channel.writeAndFlush(new TIMSendPong(reply.getReplyPing().getTimestamp(), UUID.randomUUID().toString()).getProtoSendBody());
    }
}
