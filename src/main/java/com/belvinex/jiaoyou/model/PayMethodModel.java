/*
 * One pay option: its code, price, default-selection flag, texts, logo and tag.
 */
package com.belvinex.jiaoyou.model;

public class PayMethodModel {
    public String payCode;
    public double price;
    public boolean defaultSelect;
    public String title;
    public String desc;
    public String logo;
    public String tagDesc;
}
