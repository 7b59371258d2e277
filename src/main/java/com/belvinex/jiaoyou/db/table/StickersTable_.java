/*
 * Describes the StickersTable entity to ObjectBox: entity id 7, its class, cursor factory, id
 * getter and five property descriptors, plus the stickerPacks to-one relation. The EntityInfo
 * overrides return these statics. StickersTableCursor and StickerPacksTable_ read the property ids
 * and the stickerPacksId property from here.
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
 * Properties for entity "StickersTable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class StickersTable_ implements EntityInfo<StickersTable> {

    public static final String __DB_NAME = "StickersTable";
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "StickersTable";
    public static final Class<StickersTable> __ENTITY_CLASS = StickersTable.class;
    public static final CursorFactory<StickersTable> __CURSOR_FACTORY = new StickersTableCursor.Factory();
    @Internal
    public static final StickersTableIdGetter __ID_GETTER = new StickersTableIdGetter();
    /**
     * Declared before the properties because their constructors take it and static fields
     * initialise in order.
     */
    public static final StickersTable_ __INSTANCE = new StickersTable_();

    /**
     * Ordinals run from 0 to 4 and property ids from 1 to 5, so stickerPacksId is id 5.
     */
    public static final Property<StickersTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<StickersTable> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public static final Property<StickersTable> uri = new Property<>(__INSTANCE, 2, 3, String.class, "uri");
    public static final Property<StickersTable> animatedUri = new Property<>(__INSTANCE, 3, 4, String.class, "animatedUri");
    /**
     * Has no field in StickersTable: StickersTableCursor fills it from the ToOne's target id, and
     * it is the key that StickerPacksTable.sticker matches on.
     */
    public static final Property<StickersTable> stickerPacksId = new Property<>(__INSTANCE, 4, 5, long.class, "stickerPacksId", true);

    @SuppressWarnings("unchecked")
    public static final Property<StickersTable>[] __ALL_PROPERTIES = new Property[]{id, name, uri, animatedUri, stickerPacksId};

    public static final Property<StickersTable> __ID_PROPERTY = id;

    /** To-one relation "stickerPacks"; StickerPacksTable.sticker is its backlink. */
    public static final RelationInfo<StickersTable, StickerPacksTable> stickerPacks = new RelationInfo<>(__INSTANCE, StickerPacksTable_.__INSTANCE, stickerPacksId, new ToOneGetter<StickersTable>() {
        // Lets ObjectBox reach the ToOne on a sticker, to read or set its target through
        // stickerPacksId.
        @Override
        public ToOne<StickerPacksTable> getToOne(StickersTable entity) {
            return entity.stickerPacks;
        }
    });

    @Override
    public Property<StickersTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<StickersTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<StickersTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StickersTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<StickersTable> getEntityClass() {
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
    public static final class StickersTableIdGetter implements IdGetter<StickersTable> {
        /**
         * Returns the id field, which is 0 until an id has been assigned or put.
         */
        @Override
        public long getId(StickersTable entity) {
            return entity.id;
        }
    }
}
