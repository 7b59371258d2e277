package com.belvinex.jiaoyou.model;

/** The user's location; type 0 from the device, 1 from the IP address. */
public class LocationModel {
    public String province;
    public String city;
    public String cityCode;
    public String adcode;
    public String address;
    public double latitude;
    public double longitude;
    public int type;
}
