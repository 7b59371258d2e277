package com.belvinex.jiaoyou.model;

/** IP location in the Baidu shape. */
public class BMapIPLocation {
    public String province;
    public String city;
}
