/*
 * Packs a command name, its content and a message id into a SendCommand tagged SEND_COMMAND inside
 * a SendBody. The values are set through setters before getProtoSendBody is called.
 */
package com.belvinex.tim.model;

import com.belvinex.tim.proto.SendBodyProto;

public class TIMSendCommand implements TIMSendBuildBody {

    private String command;
    private String content;
    private String msgId;

    public TIMSendCommand() {

    }

    /**
     * command, content and msgId must all be non-null, because a protobuf builder setter throws
     * NullPointerException on null.
     */
    @Override
    public SendBodyProto.SendBody getProtoSendBody() {
        SendBodyProto.SendCommand.Builder sendCommand = SendBodyProto.SendCommand.newBuilder();
        sendCommand.setCommand(command);
        sendCommand.setContent(content);
        sendCommand.setMsgId(msgId);
        SendBodyProto.SendBody.Builder sendBody = SendBodyProto.SendBody.newBuilder();
        // The tag names which SendBody field holds the content and must agree with setSendCommand.
        sendBody.setDataType(SendBodyProto.SendBody.DataType.SEND_COMMAND);
        sendBody.setSendCommand(sendCommand.build());
        return sendBody.build();
    }

    public String getCommand() {
        return command;
    }

    public String getContent() {
        return content;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
