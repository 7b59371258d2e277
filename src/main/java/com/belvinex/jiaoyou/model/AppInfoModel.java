/*
 * Carries eight app ids, keys and secrets for third-party SDKs as public fields, each read through
 * a getter that returns it unchanged.
 */
package com.belvinex.jiaoyou.model;

/** Third-party SDK keys the server hands out at start. */
public class AppInfoModel {
    public String wxAppid;
    public String aliyunPhoneAuthSecretkey;
    public String miAppid;
    public String miAppkey;
    public String huaweiAppid;
    public String oppoAppkey;
    public String oppoAppsecret;
    public String umengAppkey;

    public String getWxAppid() { return wxAppid; }

    public String getAliyunPhoneAuthSecretkey() { return aliyunPhoneAuthSecretkey; }

    public String getMiAppid() { return miAppid; }

    public String getMiAppkey() { return miAppkey; }

    public String getHuaweiAppid() { return huaweiAppid; }

    public String getOppoAppkey() { return oppoAppkey; }

    public String getOppoAppsecret() { return oppoAppsecret; }

    public String getUmengAppkey() { return umengAppkey; }
}
