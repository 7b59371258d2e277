package com.belvinex.jiaoyou.model;

/** One received gift; users is the sender. */
public class GiftIncomeModel {
    public UsersModel users;
}
