package com.belvinex.jiaoyou.model;

/** One received gift; users is the sender. */
public class GiftIncomeModel {
    public UsersModel users;
    public String giftName;
    public double income;
    public long createTime;
}
