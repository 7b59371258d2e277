package com.belvinex.tim.model;

/**
 * Bind credentials, read by Gson from the "data" member of the token reply. Strings default to ""
 * because the bind proto setters reject null.
 */
public class TIMToken {
    private String appId = "";
    private String appAccount = "";
    private String imUserId = "";
    private String token = "";
    private String ssoCode = "";
    private long expTime;

    public String getAppId() {
        return appId;
    }

    public String getAppAccount() {
        return appAccount;
    }

    public String getImUserId() {
        return imUserId;
    }

    public String getToken() {
        return token;
    }

    public String getSsoCode() {
        return ssoCode;
    }

    public long getExpTime() {
        return expTime;
    }
}
