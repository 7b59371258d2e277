package com.belvinex.jiaoyou.model;

/** The device's push tokens, one per push service. */
public class UsersPushTokenModel {
    public String umpush;
    public String getui;
    public String mipush;
    public String xgpush;
    public String huaweipush;
    public String jpush;
    public String opush;
    public String vivopush;
    public String meizupush;
    public boolean isSupportOppo;
}
