/*
 * Replies with a pong. The constructor takes the timestamp and message id, and getProtoSendBody
 * wraps them in a SendPong tagged SEND_PONG inside a SendBody.
 */
package com.belvinex.tim.model;

import com.belvinex.tim.proto.SendBodyProto;

public class TIMSendPong implements TIMSendBuildBody {

    private long timestamp;
    private String msgId;

    public TIMSendPong(long timestamp, String msgId) {
        super();
        this.timestamp = timestamp;
        this.msgId = msgId;
    }

    @Override
    public SendBodyProto.SendBody getProtoSendBody() {
        SendBodyProto.SendPong.Builder sendPong = SendBodyProto.SendPong.newBuilder();
        sendPong.setTimestamp(timestamp);
        // msgId must not be null here, since the protobuf builder setter throws
        // NullPointerException on null.
        sendPong.setMsgId(msgId);
        SendBodyProto.SendBody.Builder sendBody = SendBodyProto.SendBody.newBuilder();
        // The tag has to match the setSendPong field below so the receiver finds the pong.
        sendBody.setDataType(SendBodyProto.SendBody.DataType.SEND_PONG);
        sendBody.setSendPong(sendPong.build());
        return sendBody.build();
    }

    public String getMsgId() {
        return msgId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
