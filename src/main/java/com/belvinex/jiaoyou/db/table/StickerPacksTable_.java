/*
 * Describes the StickerPacksTable entity to ObjectBox: its entity id, class, cursor factory, id
 * getter and seven property descriptors, plus the sticker backlink. The EntityInfo overrides just
 * return these static fields. StickerPacksTableCursor takes each property's id from here, and the
 * same Property objects serve for building queries.
 */
package com.belvinex.jiaoyou.db.table;

import java.util.List;

import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "StickerPacksTable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class StickerPacksTable_ implements EntityInfo<StickerPacksTable> {

    public static final String __DB_NAME = "StickerPacksTable";
    public static final int __ENTITY_ID = 5;
    public static final String __ENTITY_NAME = "StickerPacksTable";
    public static final Class<StickerPacksTable> __ENTITY_CLASS = StickerPacksTable.class;
    public static final CursorFactory<StickerPacksTable> __CURSOR_FACTORY = new StickerPacksTableCursor.Factory();
    @Internal
    public static final StickerPacksTableIdGetter __ID_GETTER = new StickerPacksTableIdGetter();
    /**
     * Declared before the properties because their constructors take __INSTANCE and static fields
     * initialise in order; placed below them, the properties would receive null.
     */
    public static final StickerPacksTable_ __INSTANCE = new StickerPacksTable_();

    /**
     * The arguments are ordinal, property id, type and name. Ordinals run from 0 to 6 and ids from
     * 1 to 7, and only the id property carries the extra true and db name.
     */
    public static final Property<StickerPacksTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<StickerPacksTable> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public static final Property<StickerPacksTable> iconUrl = new Property<>(__INSTANCE, 2, 3, String.class, "iconUrl");
    public static final Property<StickerPacksTable> coverUrl = new Property<>(__INSTANCE, 3, 4, String.class, "coverUrl");
    public static final Property<StickerPacksTable> description = new Property<>(__INSTANCE, 4, 5, String.class, "description");
    public static final Property<StickerPacksTable> isAnim = new Property<>(__INSTANCE, 5, 6, boolean.class, "isAnim");
    public static final Property<StickerPacksTable> isMember = new Property<>(__INSTANCE, 6, 7, boolean.class, "isMember");

    /**
     * Listed in ordinal order, so index i holds the property whose ordinal is i.
     */
    @SuppressWarnings("unchecked")
    public static final Property<StickerPacksTable>[] __ALL_PROPERTIES = new Property[]{id, name, iconUrl, coverUrl, description, isAnim, isMember};

    public static final Property<StickerPacksTable> __ID_PROPERTY = id;

    /** Backlink: the stickers whose stickerPacks points at this pack. */
    public static final RelationInfo<StickerPacksTable, StickersTable> sticker = new RelationInfo<>(__INSTANCE, StickersTable_.__INSTANCE, new ToManyGetter<StickerPacksTable>() {
        // Hands ObjectBox the pack's ToMany so it can read the list and apply its pending changes.
        @Override
        public List<StickersTable> getToMany(StickerPacksTable entity) {
            return entity.sticker;
        }
    }, StickersTable_.stickerPacksId, new ToOneGetter<StickersTable>() {
        // Gives the ToOne on a sticker; the backlink collects the stickers whose stickerPacksId
        // holds this pack's id.
        @Override
        public ToOne<StickerPacksTable> getToOne(StickersTable entity) {
            return entity.stickerPacks;
        }
    });

    @Override
    public Property<StickerPacksTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<StickerPacksTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<StickerPacksTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<StickerPacksTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<StickerPacksTable> getEntityClass() {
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

    /**
     * Reads the assignable id straight from the field; a pack that was never given an id reports
     * 0.
     */
    @Internal
    public static final class StickerPacksTableIdGetter implements IdGetter<StickerPacksTable> {
        @Override
        public long getId(StickerPacksTable entity) {
            return entity.id;
        }
    }
}
