package com.belvinex.jiaoyou.model;

import java.util.List;

/** A product to pay for, with the pay methods offered for it. */
public class PayModel extends JsonParcelable {
    public static final Creator<PayModel> CREATOR = creator(PayModel.class);
    public int productId;
    public String productName;
    public double price;
    public List<PayMethodModel> payConfigs;
}
