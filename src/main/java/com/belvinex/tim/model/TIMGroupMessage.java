/*
 * Models a group chat message and converts it to and from the protobuf types. One constructor
 * reads the group message held in an incoming SendBody, and another reads a ReplyGroupMessage.
 * getProtoModel turns an offline batch of replies into a list of models. getProtoSendBody goes the
 * other way, wrapping the fields in a SendGroupMessage tagged SEND_GROUP_MESSAGE. The payload is
 * held as decoded bytes in memory and travels as Base64 text in the proto.
 */
package com.belvinex.tim.model;

import com.blankj.utilcode.util.EncodeUtils;
import com.belvinex.tim.proto.ReplyBodyProto;
import com.belvinex.tim.proto.SendBodyProto;

import java.util.ArrayList;
import java.util.List;

public class TIMGroupMessage implements TIMSendBuildBody {

    private String msgId;
    private String fromAccount;
    private String groupId;
    private byte[] payload;
    private long timestamp;
    private int fromSource;

    public TIMGroupMessage() {

    }

    /**
     * Reads only the group-message field of sendBody, and the body's data type is not checked
     * here.
     */
    public TIMGroupMessage(SendBodyProto.SendBody sendBody) {
        msgId = sendBody.getSendGroupMessage().getMsgId();
        fromAccount = sendBody.getSendGroupMessage().getFromAccount();
        groupId = sendBody.getSendGroupMessage().getGroupId();
        // The inbound payload passes through EncodeUtils.base64Decode here, and the outbound payload
        // passes through base64Encode2String in getProtoSendBody. Change both paths together, or the field's
        // contents stop matching between directions.
        payload = EncodeUtils.base64Decode(sendBody.getSendGroupMessage().getPayload());
        timestamp = sendBody.getSendGroupMessage().getTimestamp();
        fromSource = sendBody.getSendGroupMessage().getFromSource();
    }

    /**
     * Maps a reply with the same field-by-field copy as the SendBody constructor, including the
     * Base64 decoding of the payload.
     */
    public TIMGroupMessage(ReplyBodyProto.ReplyGroupMessage replyGroupMessage) {
        msgId = replyGroupMessage.getMsgId();
        fromAccount = replyGroupMessage.getFromAccount();
        groupId = replyGroupMessage.getGroupId();
        payload = EncodeUtils.base64Decode(replyGroupMessage.getPayload());
        timestamp = replyGroupMessage.getTimestamp();
        fromSource = replyGroupMessage.getFromSource();
    }


    /**
     * Builds one model per reply, in the batch's order. A batch with no messages yields an empty
     * list, not null.
     */
    public static List<TIMGroupMessage> getProtoModel(ReplyBodyProto.ReplyOfflineGroupMessage replyOfflineGroupMessage) {
        List<ReplyBodyProto.ReplyGroupMessage> listProto = replyOfflineGroupMessage.getMessagesList();
        List<TIMGroupMessage> listModel = new ArrayList<>();
        for (ReplyBodyProto.ReplyGroupMessage item : listProto) {
            listModel.add(new TIMGroupMessage(item));
        }
        return listModel;
    }


    /**
     * Call the setters first. Protobuf builder setters throw NullPointerException on a null
     * string, so msgId, fromAccount and groupId must all be set.
     */
    @Override
    public SendBodyProto.SendBody getProtoSendBody() {
        // SendGroupMessage
        SendBodyProto.SendGroupMessage.Builder sendGroupMessage = SendBodyProto.SendGroupMessage.newBuilder();
        sendGroupMessage.setMsgId(msgId);
        sendGroupMessage.setFromAccount(fromAccount);
        sendGroupMessage.setGroupId(groupId);
        sendGroupMessage.setPayload(EncodeUtils.base64Encode2String(payload));
        sendGroupMessage.setTimestamp(timestamp);
        sendGroupMessage.setFromSource(fromSource);
        // SendBody
        SendBodyProto.SendBody.Builder sendBody = SendBodyProto.SendBody.newBuilder();
        // The DataType tag tells the receiver which SendBody field holds the content, so it has to
        // agree with the setSendGroupMessage call that follows.
        sendBody.setDataType(SendBodyProto.SendBody.DataType.SEND_GROUP_MESSAGE);
        sendBody.setSendGroupMessage(sendGroupMessage.build());
        return sendBody.build();
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public int getFromSource() {
        return fromSource;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getMsgId() {
        return msgId;
    }

    /**
     * Returns the array itself, so if a caller changes its bytes, this message changes too.
     */
    public byte[] getPayload() {
        return payload;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setFromSource(int fromSource) {
        this.fromSource = fromSource;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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
}
