/*
 * Describes IMessageTable to ObjectBox: entity id 3, thirty properties with their model ids, the
 * id getter, the cursor factory and the RelationInfo for the conversation to-one.
 * IMessageTableCursor reads the Property constants for their ids, and the constants can also be
 * used in queries. conversationId has no Java field and exists only as the stored target id of the
 * ToOne. Static fields initialise top to bottom, so __INSTANCE is created before the Property
 * constants that name it as owner, and conversationId before the RelationInfo that uses it.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "IMessageTable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class IMessageTable_ implements EntityInfo<IMessageTable> {

    /**
     * Entity id 3 must equal the id given to IMessageTable in MyObjectBox; the DB name and entity
     * name are the same string.
     */
    public static final String __DB_NAME = "IMessageTable";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "IMessageTable";
    public static final Class<IMessageTable> __ENTITY_CLASS = IMessageTable.class;
    public static final CursorFactory<IMessageTable> __CURSOR_FACTORY = new IMessageTableCursor.Factory();
    @Internal
    public static final IMessageTableIdGetter __ID_GETTER = new IMessageTableIdGetter();
    public static final IMessageTable_ __INSTANCE = new IMessageTable_();

    /**
     * Arguments are owner, ordinal, model property id, type and name; in this class ordinal n
     * always pairs with id n + 1, and each id must equal the one registered in MyObjectBox.
     */
    public static final Property<IMessageTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<IMessageTable> msgId = new Property<>(__INSTANCE, 1, 2, String.class, "msgId");
    /** Target id of the conversation ToOne; it has no field of its own. */
    public static final Property<IMessageTable> conversationId = new Property<>(__INSTANCE, 2, 3, long.class, "conversationId", true);
    public static final Property<IMessageTable> sender_uid = new Property<>(__INSTANCE, 3, 4, int.class, "sender_uid");
    public static final Property<IMessageTable> content = new Property<>(__INSTANCE, 4, 5, String.class, "content");
    public static final Property<IMessageTable> status = new Property<>(__INSTANCE, 5, 6, int.class, "status");
    public static final Property<IMessageTable> msgType = new Property<>(__INSTANCE, 6, 7, int.class, "msgType");
    public static final Property<IMessageTable> sendTime = new Property<>(__INSTANCE, 7, 8, long.class, "sendTime");
    public static final Property<IMessageTable> createTime = new Property<>(__INSTANCE, 8, 9, long.class, "createTime");
    public static final Property<IMessageTable> isSend = new Property<>(__INSTANCE, 9, 10, boolean.class, "isSend");
    public static final Property<IMessageTable> isRecall = new Property<>(__INSTANCE, 10, 11, boolean.class, "isRecall");
    public static final Property<IMessageTable> msgIsRead = new Property<>(__INSTANCE, 11, 12, boolean.class, "msgIsRead");
    public static final Property<IMessageTable> voiceIsRead = new Property<>(__INSTANCE, 12, 13, boolean.class, "voiceIsRead");
    public static final Property<IMessageTable> localPath = new Property<>(__INSTANCE, 13, 14, String.class, "localPath");
    public static final Property<IMessageTable> fileUrl = new Property<>(__INSTANCE, 14, 15, String.class, "fileUrl");
    public static final Property<IMessageTable> fileSize = new Property<>(__INSTANCE, 15, 16, long.class, "fileSize");
    public static final Property<IMessageTable> imgW = new Property<>(__INSTANCE, 16, 17, int.class, "imgW");
    public static final Property<IMessageTable> imgH = new Property<>(__INSTANCE, 17, 18, int.class, "imgH");
    public static final Property<IMessageTable> isGif = new Property<>(__INSTANCE, 18, 19, boolean.class, "isGif");
    public static final Property<IMessageTable> duration = new Property<>(__INSTANCE, 19, 20, int.class, "duration");
    public static final Property<IMessageTable> latitude = new Property<>(__INSTANCE, 20, 21, double.class, "latitude");
    public static final Property<IMessageTable> longitude = new Property<>(__INSTANCE, 21, 22, double.class, "longitude");
    public static final Property<IMessageTable> address = new Property<>(__INSTANCE, 22, 23, String.class, "address");
    public static final Property<IMessageTable> addressTitle = new Property<>(__INSTANCE, 23, 24, String.class, "addressTitle");
    public static final Property<IMessageTable> stickerId = new Property<>(__INSTANCE, 24, 25, int.class, "stickerId");
    public static final Property<IMessageTable> stickerUri = new Property<>(__INSTANCE, 25, 26, String.class, "stickerUri");
    public static final Property<IMessageTable> stickerAnimatedUri = new Property<>(__INSTANCE, 26, 27, String.class, "stickerAnimatedUri");
    public static final Property<IMessageTable> giftTitle = new Property<>(__INSTANCE, 27, 28, String.class, "giftTitle");
    public static final Property<IMessageTable> giftUrl = new Property<>(__INSTANCE, 28, 29, String.class, "giftUrl");
    public static final Property<IMessageTable> giftPrice = new Property<>(__INSTANCE, 29, 30, int.class, "giftPrice");

    /**
     * Array order matches the ordinals 0 to 29, and getAllProperties hands out this array.
     */
    @SuppressWarnings("unchecked")
    public static final Property<IMessageTable>[] __ALL_PROPERTIES = new Property[]{
        id, msgId, conversationId, sender_uid, content, status, msgType, sendTime, createTime, isSend,
        isRecall, msgIsRead, voiceIsRead, localPath, fileUrl, fileSize, imgW, imgH, isGif, duration,
        latitude, longitude, address, addressTitle, stickerId, stickerUri, stickerAnimatedUri, giftTitle, giftUrl, giftPrice
    };

    public static final Property<IMessageTable> __ID_PROPERTY = id;

    /** To-one relation "conversation"; ConversationTable.imessage is its backlink. */
    public static final RelationInfo<IMessageTable, ConversationTable> conversation = new RelationInfo<>(__INSTANCE, ConversationTable_.__INSTANCE, conversationId, new ToOneGetter<IMessageTable>() {
        @Override
        public ToOne<ConversationTable> getToOne(IMessageTable entity) {
            // Giving ObjectBox the entity's own ToOne lets it read and set the target through
            // conversationId.
            return entity.conversation;
        }
    });

    @Override
    public Property<IMessageTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMessageTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IMessageTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMessageTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<IMessageTable> getEntityClass() {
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
    public static final class IMessageTableIdGetter implements IdGetter<IMessageTable> {
        @Override
        public long getId(IMessageTable entity) {
            // Returns the raw field; it stays 0 until a put assigns an id, and
            // IMessageTableCursor.getId delegates here.
            return entity.id;
        }
    }
}
