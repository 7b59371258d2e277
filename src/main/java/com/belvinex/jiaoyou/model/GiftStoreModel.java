package com.belvinex.jiaoyou.model;

/** A gift in the store; price is in coins. */
public class GiftStoreModel {
    public int id;
    public String name;
    public String img;
    public int price;
    public String tag;
}
