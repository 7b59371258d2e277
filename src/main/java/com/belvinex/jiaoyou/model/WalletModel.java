package com.belvinex.jiaoyou.model;

/** Coins, gift income (money) and membership of the user. */
public class WalletModel {
    public int coinNum;
    public double giftIncome;
    public double giftIncomeTotal;
    public boolean isMember;
    public long memberDeadline;
}
