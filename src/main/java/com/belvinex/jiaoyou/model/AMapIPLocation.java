package com.belvinex.jiaoyou.model;

/** IP location in the AMap shape: status "1" means found. */
public class AMapIPLocation {
    public String status;
    public String province;
    public String city;
    public String adcode;
}
