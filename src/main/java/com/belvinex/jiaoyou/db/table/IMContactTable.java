/*
 * Holds a chat contact's nickname, avatar URL and member flag for ObjectBox.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * 聊天联系人，以对方 uid 为主键
 */
@Entity
public class IMContactTable {
    /**
     * Because the id is assignable, put stores the uid given here instead of drawing a new one.
     */
    @Id(assignable = true)
    public long uid;

    public String nickname;

    public String avatarUrl;

    public boolean isMember; // 是否会员
}
