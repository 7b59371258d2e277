/*
 * Builds the acknowledgement a client sends for a message. It carries an ack type, the message id
 * and two time values, all set through setters. getProtoSendBody packs them into a SendClientAck
 * tagged SEND_CLIENT_ACK inside a SendBody.
 */
package com.belvinex.tim.model;

import com.belvinex.tim.proto.SendBodyProto;

public class TIMSendClientAck implements TIMSendBuildBody {

    private String msgId;
    /**
     * An enum from the generated proto. If it is still null, the builder's setAckType throws.
     */
    private SendBodyProto.SendClientAck.AckType ackType;
    private long startTime;
    private long lastTime;

    public TIMSendClientAck() {

    }

    /**
     * ackType and msgId must be set before this call. The two long times default to 0 if they were
     * never set.
     */
    @Override
    public SendBodyProto.SendBody getProtoSendBody() {
        // SendClientAck
        SendBodyProto.SendClientAck.Builder sendClientAck = SendBodyProto.SendClientAck.newBuilder();
        sendClientAck.setAckType(ackType);
        sendClientAck.setMsgId(msgId);
        sendClientAck.setStartTime(startTime);
        sendClientAck.setLastTime(lastTime);
        // SendBody
        SendBodyProto.SendBody.Builder sendBody = SendBodyProto.SendBody.newBuilder();
        // The tag must match the setSendClientAck field below.
        sendBody.setDataType(SendBodyProto.SendBody.DataType.SEND_CLIENT_ACK);
        sendBody.setSendClientAck(sendClientAck.build());
        return sendBody.build();
    }


    public SendBodyProto.SendClientAck.AckType getAckType() {
        return ackType;
    }

    public long getLastTime() {
        return lastTime;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setAckType(SendBodyProto.SendClientAck.AckType ackType) {
        this.ackType = ackType;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
