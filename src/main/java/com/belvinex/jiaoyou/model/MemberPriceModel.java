package com.belvinex.jiaoyou.model;

public class MemberPriceModel {
    public PayModel payInfo;
}
