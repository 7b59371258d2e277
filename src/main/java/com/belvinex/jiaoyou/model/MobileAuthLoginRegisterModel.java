package com.belvinex.jiaoyou.model;

/** One-tap login result: type 1 logged in as users, otherwise phone/code/zone to register with. */
public class MobileAuthLoginRegisterModel {
    public int type;
    public UsersLoginModel users;
    public String phone;
    public String code;
    public String zone;
}
