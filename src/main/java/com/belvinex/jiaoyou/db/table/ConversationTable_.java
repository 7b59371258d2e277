/*
 * Describes ConversationTable to ObjectBox: its names, its entity id, one Property per stored
 * column, the primary key, the cursor factory and the imessage relation. Queries build on the
 * Property constants, and ConversationTableCursor copies their ids for put. The relation tells the
 * store that each conversation's messages are found through the conversationId column of
 * IMessageTable. Static fields initialise in textual order, so __INSTANCE is built before any
 * property or relation refers to it, and the property array comes after every property.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.relation.ToOne;

import java.util.List;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.relation.RelationInfo;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "ConversationTable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ConversationTable_ implements EntityInfo<ConversationTable> {

    /** Internal DB name "ConversationTable"; use this for e.g. EntityStatsBuilder */
    public static final String __DB_NAME = "ConversationTable";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "ConversationTable";

    public static final Class<ConversationTable> __ENTITY_CLASS = ConversationTable.class;

    public static final CursorFactory<ConversationTable> __CURSOR_FACTORY = new ConversationTableCursor.Factory();

    @Internal
    public static final ConversationTableIdGetter __ID_GETTER = new ConversationTableIdGetter();

    /**
     * This single instance is passed to every Property and to the relation as their owning entity
     * info.
     */
    public static final ConversationTable_ __INSTANCE = new ConversationTable_();

    /** 主键 */
    public static final Property<ConversationTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /** 会话id */
    public static final Property<ConversationTable> session_id = new Property<>(__INSTANCE, 1, 2, String.class, "session_id");

    /** 聊天内容。 */
    public static final Property<ConversationTable> content = new Property<>(__INSTANCE, 2, 3, String.class, "content");

    /** 当前账号userId */
    public static final Property<ConversationTable> user_id = new Property<>(__INSTANCE, 3, 4, int.class, "user_id");

    /** 对方帐号 */
    public static final Property<ConversationTable> to_account = new Property<>(__INSTANCE, 4, 5, int.class, "to_account");

    /** 最后消息发送人uid */
    public static final Property<ConversationTable> send_uid = new Property<>(__INSTANCE, 5, 6, int.class, "send_uid");

    /** 最后消息发送状态 */
    public static final Property<ConversationTable> send_status = new Property<>(__INSTANCE, 6, 7, int.class, "send_status");

    /** 未读消息数量 */
    public static final Property<ConversationTable> unread_count = new Property<>(__INSTANCE, 7, 8, long.class, "unread_count");

    /**
     * Ordinal and property id move together: ordinal n has id n+1, so mtime is ordinal 8 and id 9.
     */
    public static final Property<ConversationTable> mtime = new Property<>(__INSTANCE, 8, 9, long.class, "mtime");

    /** 推送时间 */
    public static final Property<ConversationTable> send_time = new Property<>(__INSTANCE, 9, 10, long.class, "send_time");

    /** 最后一条消息类型 */
    public static final Property<ConversationTable> msg_type = new Property<>(__INSTANCE, 10, 11, int.class, "msg_type");

    /** 消息总数 */
    public static final Property<ConversationTable> msg_count = new Property<>(__INSTANCE, 11, 12, long.class, "msg_count");

    /** 会话类型 */
    public static final Property<ConversationTable> box_type = new Property<>(__INSTANCE, 12, 13, int.class, "box_type");

    /** 是否置顶 */
    public static final Property<ConversationTable> is_sticky = new Property<>(__INSTANCE, 13, 14, boolean.class, "is_sticky");

    /**
     * sticky_time and isRecall take the last ids, 15 and 16, although the entity declares isRecall
     * before sticky_time. The order here follows the ids, not the field order.
     */
    public static final Property<ConversationTable> sticky_time = new Property<>(__INSTANCE, 14, 15, long.class, "sticky_time");

    public static final Property<ConversationTable> isRecall = new Property<>(__INSTANCE, 15, 16, boolean.class, "isRecall");

    @Override
    public Property<ConversationTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    /**
     * Follows the ordinals 0 to 15. It is declared after the properties because an earlier
     * position would capture them before they are assigned.
     */
    public static final Property<ConversationTable>[] __ALL_PROPERTIES = new Property[]{
        id,
        session_id,
        content,
        user_id,
        to_account,
        send_uid,
        send_status,
        unread_count,
        mtime,
        send_time,
        msg_type,
        msg_count,
        box_type,
        is_sticky,
        sticky_time,
        isRecall
    };

    /** Primary property */
    public static final Property<ConversationTable> __ID_PROPERTY = id;

    /**
     * Binds the imessage backlink to IMessageTable. The first getter returns a conversation's
     * message list. IMessageTable_.conversationId is the column that holds the conversation's id
     * on each message. The second getter returns that message's conversation link. The ToMany
     * field in ConversationTable is built from this object.
     */
    public static final RelationInfo<ConversationTable, IMessageTable> imessage = new RelationInfo<>(__INSTANCE, IMessageTable_.__INSTANCE, new ToManyGetter<ConversationTable>() {
        @Override
        public List<IMessageTable> getToMany(ConversationTable entity) {
            return entity.imessage;
        }
    }, IMessageTable_.conversationId, new ToOneGetter<IMessageTable>() {
        @Override
        public ToOne<ConversationTable> getToOne(IMessageTable entity) {
            return entity.conversation;
        }
    });

    @Override
    public Property<ConversationTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ConversationTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ConversationTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<ConversationTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    public static final class ConversationTableIdGetter implements IdGetter<ConversationTable> {
        @Override
        public long getId(ConversationTable entity) {
            // Returns the key field as it is. ConversationTableCursor.getId reads keys through
            // this getter.
            return entity.id;
        }
    }

}
