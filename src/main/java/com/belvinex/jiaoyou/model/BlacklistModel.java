/*
 * One blacklisted user: uid, nickname, avatar URL and blackTime.
 */
package com.belvinex.jiaoyou.model;

public class BlacklistModel {
    public int uid;
    public String nickname;
    public String avatarUrl;
    public long blackTime;
}
