/*
 * ObjectBox entity for one entry in the conversation list, keyed by a unique session_id. It holds
 * a summary of the last message, the unread and total counts, and the pinning state. Its imessage
 * list is the reverse side of each IMessageTable's conversation link. The two fields marked
 * transient stay in memory only and are never written by the cursor.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.relation.ToMany;

import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Transient;
import io.objectbox.annotation.Unique;

/**
 * 会话列表
 */
@Entity
public class ConversationTable {

    // Set by the cursor when the entity is put
    public transient BoxStore __boxStore;

    @Id
    public long id;//主键

    /**
     * Unique, so a put whose session_id is already stored under another object fails instead of
     * overwriting that object.
     */
    @Unique
    @Index
    public String session_id;//会话id

    public String content;//聊天内容

    @Index
    public int user_id;//当前账号userId

    @Index
    public int to_account;//对方帐号

    @Index
    public int send_uid;//最后消息发送人uid

    public int send_status; //最后消息发送状态

    public long unread_count;//未读消息数量

    public long mtime;

    @Index
    public long send_time;//推送时间

    public int msg_type;//最后一条消息类型

    @Index
    public long msg_count;//消息总数

    public int box_type; // 会话类型

    public boolean is_sticky; // 是否置顶
    
    public boolean isRecall; //是否是撤回

    public long sticky_time;

    @Backlink
    public ToMany<IMessageTable> imessage = new ToMany<>(this, ConversationTable_.imessage);

    @Transient
    public String avatarUrl;
    
    @Transient
    public String nickname;
}
