package com.belvinex.jiaoyou.im.bean;

/**
 * Recall of the message msgId, sent by fromUid in the conversation with toAccount.
 */
public class IMRecallData {
    public String msgId;
    public int fromUid;
    public int toAccount;
}
