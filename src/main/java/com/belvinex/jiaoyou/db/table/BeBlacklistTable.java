/*
 * ObjectBox entity for one blacklist record that links the user who set it (suid) to the blocked
 * user (ruid), with a flag and two timestamps.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.annotation.Entity;

import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class BeBlacklistTable {
    @Id(assignable = true)
    public long id;

    @Index
    public int suid; // 设置黑名单的用户

    @Index
    public int ruid; // 被加入黑名单的用户

    public boolean isBlack;

    public long createTime;

    public long mtime;

    public BeBlacklistTable() {

    }
}
