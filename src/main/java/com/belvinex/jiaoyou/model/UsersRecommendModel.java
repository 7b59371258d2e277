/*
 * A recommended user's card: profile basics, membership, online state, offline text and tags, but
 * no pictures.
 */
package com.belvinex.jiaoyou.model;

import java.util.List;

public class UsersRecommendModel {
    public int uid;
    public String nickname;
    public String avatarUrl;
    public int sex;
    public long birthday;
    public String signature;
    public boolean isMember;
    public boolean isOnline;
    public String offlineContent;
    public List<UsersTagModel> usersTags;
}
