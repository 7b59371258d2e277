/*
 * Collects what a client sends to bind a user: the app and account, token, SSO code, device
 * details, OS version, package name and language. These are filled through setters after the
 * no-argument constructor. getProtoSendBody then packs them into a SendBindUser tagged
 * SEND_BIND_USER inside a SendBody. Nothing is checked or derived here, and each field is copied
 * as it stands.
 */
package com.belvinex.tim.model;

import com.belvinex.tim.proto.SendBodyProto;

public class TIMSendBindUser implements TIMSendBuildBody {

    private String msgId;
    private String appId;
    private String appAccount;
    private String imUserId;
    private String token;
    private String ssoCode;
    private String deviceId;
    private String deviceName;
    private String osVersion;
    private String packageName;
    private String language;
    /**
     * Held only on this object, since getProtoSendBody does not copy it into the proto message.
     */
    private long expTime;

    public TIMSendBindUser() {

    }

    /**
     * Every string field copied below must be set first. A null one makes the protobuf builder
     * setter throw NullPointerException, and the whole SendBody is then not built.
     */
    @Override
    public SendBodyProto.SendBody getProtoSendBody() {
        SendBodyProto.SendBindUser.Builder sendBindUser = SendBodyProto.SendBindUser.newBuilder();
        sendBindUser.setMsgId(msgId);
        sendBindUser.setAppId(appId);
        sendBindUser.setAppAccount(appAccount);
        sendBindUser.setImUserId(imUserId);
        sendBindUser.setToken(token);
        sendBindUser.setSsoCode(ssoCode);
        sendBindUser.setDeviceId(deviceId);
        sendBindUser.setDeviceName(deviceName);
        sendBindUser.setOsVersion(osVersion);
        sendBindUser.setPackageName(packageName);
        sendBindUser.setLanguage(language);
        // SendBody
        SendBodyProto.SendBody.Builder sendBody = SendBodyProto.SendBody.newBuilder();
        // The tag must agree with the setSendBindUser call so the receiver reads the right field
        // of SendBody.
        sendBody.setDataType(SendBodyProto.SendBody.DataType.SEND_BIND_USER);
        sendBody.setSendBindUser(sendBindUser.build());
        return sendBody.build();
    }


    public String getAppAccount() {
        return appAccount;
    }

    public String getAppId() {
        return appId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getExpTime() {
        return expTime;
    }

    public String getImUserId() {
        return imUserId;
    }

    public String getLanguage() {
        return language;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSsoCode() {
        return ssoCode;
    }

    public String getToken() {
        return token;
    }

    public void setAppAccount(String appAccount) {
        this.appAccount = appAccount;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setExpTime(long expTime) {
        this.expTime = expTime;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSsoCode(String ssoCode) {
        this.ssoCode = ssoCode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
