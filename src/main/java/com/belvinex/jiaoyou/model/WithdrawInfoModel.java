/*
 * Minimum and maximum withdrawal amounts as doubles, plus a tips text.
 */
package com.belvinex.jiaoyou.model;

public class WithdrawInfoModel {
    public double minWithdrawMoney;
    public double maxWithdrawMoney;
    public String withdrawTips;
}
