package com.belvinex.jiaoyou.model;

/** A dating application with another user (the lists open that user's home by uid); datingStatus 0..4. */
public class DatingApplyModel extends FansModel {
    public String project;
    public long datingTime;
    public int datingStatus;
}
