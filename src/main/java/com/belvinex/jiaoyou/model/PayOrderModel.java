package com.belvinex.jiaoyou.model;

/** A created order; payInfo is what the pay SDK of payPlatform ("wxpay"/"alipay") takes. */
public class PayOrderModel {
    public String orderSn;
    public String payPlatform;
    public String payInfo;
}
