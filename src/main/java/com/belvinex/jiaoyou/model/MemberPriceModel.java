/*
 * Wraps a PayModel together with a price description and a tag description.
 */
package com.belvinex.jiaoyou.model;

public class MemberPriceModel {
    public PayModel payInfo;
    public String priceDesc;
    public String tagDesc;
}
