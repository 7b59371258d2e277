package com.belvinex.jiaoyou.model;

/** code 0 sent (balance is the coins left), 1 not enough coins for price. */
public class SendGiftModel {
    public int code;
    public int balance;
    public int price;
}
