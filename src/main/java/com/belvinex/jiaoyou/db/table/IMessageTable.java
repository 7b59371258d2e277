/*
 * Defines the stored chat message: ObjectBox persists every field not marked transient or
 * @Transient, indexes msgId and sendTime, and links each message to one ConversationTable through
 * the conversation ToOne. IMessageTableCursor writes these fields and IMessageTable_ describes
 * them, so adding or renaming a field means all three must agree. getItemType turns msgType and
 * isSend into the view type that a multi-item list adapter uses to pick a layout.
 */
package com.belvinex.jiaoyou.db.table;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToOne;

/**
 * 聊天消息
 */
@Entity
public class IMessageTable implements MultiItemEntity {

    /**
     * Set by IMessageTableCursor.put after each write; the conversation ToOne relies on it to
     * reach the store, and the transient keyword keeps it out of the database.
     */
    public transient BoxStore __boxStore;

    @Id
    public long id;

    @Index
    public String msgId;

    /**
     * Built with this entity and the relation info, so its target id is what the cursor stores as
     * conversationId.
     */
    public ToOne<ConversationTable> conversation = new ToOne<>(this, IMessageTable_.conversation);

    public int sender_uid;

    public String content;

    public int status; // 0/1 正常或发送中，其他为发送失败

    public int msgType; // 0 文本 1 图片 2 语音 3 贴图 4 位置 5 礼物 6 红包 7 系统

    @Index
    public long sendTime;

    public long createTime;

    public boolean isSend; // 自己发出的

    public boolean isRecall;

    public boolean msgIsRead; // 收到的：自己已读；发出的：对方已读

    public boolean voiceIsRead;

    public String localPath;

    public String fileUrl;

    public long fileSize;

    public int imgW;

    public int imgH;

    public boolean isGif;

    public int duration;

    public double latitude;

    public double longitude;

    public String address;

    public String addressTitle;

    public int stickerId;

    public String stickerUri;

    public String stickerAnimatedUri;

    public String giftTitle;

    public String giftUrl;

    public int giftPrice;

    /**
     * These two flags are never stored, so they read false on every message loaded from the
     * database.
     */
    @Transient
    public boolean isTimeShow;

    @Transient
    public boolean isPlayVoice;

    /**
     * Layout pairs of IMessageAdapter: even is received, odd is sent; 14 system, 101 unsupported.
     */
    @Override
    public int getItemType() {
        // Example: a sent image has msgType 1 and isSend true, giving 2 + 1 = 3; voice (2) maps to
        // 8 or 9 and sticker (3) to 4 or 5, so the pairs are not in msgType order.
        int side = isSend ? 1 : 0;
        switch (msgType) {
            case 0:
                return side;
            case 1:
                return 2 + side;
            case 3:
                return 4 + side;
            case 4:
                return 6 + side;
            case 2:
                return 8 + side;
            case 5:
                return 10 + side;
            case 6:
                return 12 + side;
            case 7:
                // System messages ignore the side and share one layout.
                return 14;
            default:
                // Any msgType outside 0 to 7 gets 101.
                return 101;
        }
    }
}
