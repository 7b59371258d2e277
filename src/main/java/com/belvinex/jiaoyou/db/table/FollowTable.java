/*
 * ObjectBox entity for one follow relation from from_uid to to_uid. It holds a follow flag, the
 * time it was added and a copy of the other user's profile fields.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class FollowTable {
    /**
     * Assignable, so the app may set the id itself before a put.
     */
    @Id(assignable = true)
    public long id;

    @Index
    public long from_uid; // 添加关注的人

    @Index
    public long to_uid; // 被添加关注的人

    public long createTime; // 添加关注时间

    @Index
    public boolean isFollow; // 是否已关注


    public String nickname; // 对方昵称

    public int sex; // 对方性别
    public String signature;
    public int utype;
    public long birthday;
    public long loginTime;
    public String avatarUrl; // 对方头像
    
    
    public FollowTable() {
    }
}
