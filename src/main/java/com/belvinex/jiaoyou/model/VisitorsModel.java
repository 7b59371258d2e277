/*
 * One visitor's uid, nickname, avatar, signature and visit time.
 */
package com.belvinex.jiaoyou.model;

public class VisitorsModel {
    public int uid;
    public String nickname;
    public String avatarUrl;
    public String signature;
    public long createTime;
}
