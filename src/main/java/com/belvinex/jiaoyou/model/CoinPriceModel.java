package com.belvinex.jiaoyou.model;

/** A coin package: number of coins, price and the product to pay for. */
public class CoinPriceModel {
    public int number;
    public double price;
    public String tagDesc;
    public boolean defaultSel;
    public PayModel payInfo;
}
