package com.belvinex.jiaoyou.model;

/** A dating application; datingStatus 0..4. */
public class DatingApplyModel {
    public String nickname;
    public String avatarUrl;
    public String project;
    public long datingTime;
    public int datingStatus;
}
