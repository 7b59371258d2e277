package com.belvinex.jiaoyou.model;

/** Third-party accounts bound to the user; empty when not bound. */
public class UsersSsoModel {
    public String wechatOpenid;
    public String qqOpenid;
    public String alipayUserid;
}
