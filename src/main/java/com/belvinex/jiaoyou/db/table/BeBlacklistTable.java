package com.belvinex.jiaoyou.db.table;

import io.objectbox.annotation.Entity;

import annotation.PrimaryKey;
import annotation.Indexed;

@Entity
public class BeBlacklistTable {
    /**
     * The id the caller sets is used as the key, and put writes back the id the store returns.
     */
    @PrimaryKey(assignable = true)
    public long id;

    @Indexed
    public int suid; // 设置黑名单的用户

    @Indexed
    public int ruid; // 被加入黑名单的用户

    public boolean isBlack;

    public long createTime;

    public long mtime;

    public BeBlacklistTable() {

    }
}
