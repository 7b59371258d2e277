package com.belvinex.jiaoyou.model;

/** A WeChat account's profile and tokens, under WeChat's key names. */
public class WechatUserInfoModel {
    public String openid;
    public String unionid;
    public String nickname;
    public int sex;
    public String headimgurl;
    public String access_token;
    public String refresh_token;
}
