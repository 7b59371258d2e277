package com.belvinex.jiaoyou.model;

/** Send permissions of one conversation, with the caller's coins and membership. */
public class ChatConversationInfoModel {
    public int toUid;
    public int coinNum;
    public boolean isMember;
    public boolean isFreeze;
    public boolean isFree;
    public int freeCount;
    public long frequentThawTime;
    public String frequentSendMsgTips;
}
