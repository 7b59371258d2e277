/*
 * Same fields as FansModel: profile summary, membership flag and isFollow flag.
 */
package com.belvinex.jiaoyou.model;

public class FollowModel {
    public int uid;
    public String nickname;
    public String avatarUrl;
    public int sex;
    public long birthday;
    public String signature;
    public boolean isMember;
    public boolean isFollow;
}
