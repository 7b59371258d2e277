package com.belvinex.jiaoyou.model;

/** One gift I sent; users is the receiver, createTime in epoch milliseconds. */
public class GiftSendModel {
    public UsersModel users;
    public String giftName;
    public String giftImg;
    public long createTime;
}
