/*
 * Models a one-to-one message between two accounts and converts it to and from the protobuf types.
 * It can be built from the message inside an incoming SendBody or from a ReplyMessage.
 * getProtoModel maps an offline batch of replies into models. getProtoSendBody packs the fields
 * into a SendMessage tagged SEND_MESSAGE inside a SendBody. In memory the payload is raw bytes,
 * and in the proto it is Base64 text.
 */
package com.belvinex.tim.model;

import com.blankj.utilcode.util.EncodeUtils;
import com.belvinex.tim.proto.ReplyBodyProto;
import com.belvinex.tim.proto.SendBodyProto;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage implements TIMSendBuildBody {

    private String msgId;
    private String fromAccount;
    private String toAccount;
    private byte[] payload;
    private long timestamp;
    private int fromSource;

    public TIMMessage() {

    }

    /**
     * Reads only the sendMessage field of sendBody, without checking the body's data type.
     */
    public TIMMessage(SendBodyProto.SendBody sendBody) {
        msgId = sendBody.getSendMessage().getMsgId();
        fromAccount = sendBody.getSendMessage().getFromAccount();
        toAccount = sendBody.getSendMessage().getToAccount();
        // The payload goes in through EncodeUtils.base64Decode and out through base64Encode2String in
        // getProtoSendBody. Keep the two calls paired.
        payload = EncodeUtils.base64Decode(sendBody.getSendMessage().getPayload());
        timestamp = sendBody.getSendMessage().getTimestamp();
        fromSource = sendBody.getSendMessage().getFromSource();
    }


    /**
     * Copies a reply the same way as the SendBody constructor, decoding the payload from Base64.
     */
    public TIMMessage(ReplyBodyProto.ReplyMessage replyMessage) {
        msgId = replyMessage.getMsgId();
        fromAccount = replyMessage.getFromAccount();
        toAccount = replyMessage.getToAccount();
        payload = EncodeUtils.base64Decode(replyMessage.getPayload());
        timestamp = replyMessage.getTimestamp();
        fromSource = replyMessage.getFromSource();
    }


    /**
     * Produces one TIMMessage per reply, in order. An empty offline batch gives an empty list.
     */
    public static List<TIMMessage> getProtoModel(ReplyBodyProto.ReplyOfflineMessage replyOfflineMessage) {
        List<ReplyBodyProto.ReplyMessage> listProto = replyOfflineMessage.getMessagesList();
        List<TIMMessage> listModel = new ArrayList<>();
        for (ReplyBodyProto.ReplyMessage item : listProto) {
            listModel.add(new TIMMessage(item));
        }
        return listModel;
    }


    /**
     * msgId, fromAccount and toAccount must be non-null before this runs, because protobuf builder
     * setters throw NullPointerException on null.
     */
    @Override
    public SendBodyProto.SendBody getProtoSendBody() {
        // SendMessage
        SendBodyProto.SendMessage.Builder sendMessage = SendBodyProto.SendMessage.newBuilder();
        sendMessage.setMsgId(msgId);
        sendMessage.setFromAccount(fromAccount);
        sendMessage.setToAccount(toAccount);
        sendMessage.setPayload(EncodeUtils.base64Encode2String(payload));
        sendMessage.setTimestamp(timestamp);
        sendMessage.setFromSource(fromSource);
        // SendBody
        SendBodyProto.SendBody.Builder sendBody = SendBodyProto.SendBody.newBuilder();
        // This tag must match the field filled by setSendMessage, or the receiver looks in the
        // wrong field.
        sendBody.setDataType(SendBodyProto.SendBody.DataType.SEND_MESSAGE);
        sendBody.setSendMessage(sendMessage.build());
        return sendBody.build();
    }


    public String getFromAccount() {
        return fromAccount;
    }

    public int getFromSource() {
        return fromSource;
    }

    public String getMsgId() {
        return msgId;
    }

    /**
     * Hands out the stored array, not a copy.
     */
    public byte[] getPayload() {
        return payload;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getToAccount() {
        return toAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }
}
