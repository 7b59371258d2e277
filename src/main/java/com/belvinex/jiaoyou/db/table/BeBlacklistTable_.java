/*
 * Describes BeBlacklistTable to ObjectBox: its names, its entity id, one Property per stored
 * field, the primary key, the id getter and the cursor factory. Queries build on the Property
 * constants, and BeBlacklistTableCursor copies their ids when writing. Static fields initialise in
 * textual order, so __INSTANCE has to exist before the properties that pass it.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "BeBlacklistTable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class BeBlacklistTable_ implements EntityInfo<BeBlacklistTable> {

    /** Internal DB name "BeBlacklistTable"; use this for e.g. EntityStatsBuilder */
    public static final String __DB_NAME = "BeBlacklistTable";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "BeBlacklistTable";

    public static final Class<BeBlacklistTable> __ENTITY_CLASS = BeBlacklistTable.class;

    public static final CursorFactory<BeBlacklistTable> __CURSOR_FACTORY = new BeBlacklistTableCursor.Factory();

    /**
     * The same instance is held by BeBlacklistTableCursor as ID_GETTER.
     */
    @Internal
    public static final BeBlacklistTableIdGetter __ID_GETTER = new BeBlacklistTableIdGetter();

    public static final BeBlacklistTable_ __INSTANCE = new BeBlacklistTable_();

    /** 主键ID */
    public static final Property<BeBlacklistTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * The arguments are the owning entity info, the ordinal (the position in __ALL_PROPERTIES),
     * the property id that the cursor uses, the Java type and the name. Here the ordinals run 0 to
     * 5 and the ids run 1 to 6.
     */
    public static final Property<BeBlacklistTable> suid = new Property<>(__INSTANCE, 1, 2, int.class, "suid");

    public static final Property<BeBlacklistTable> ruid = new Property<>(__INSTANCE, 2, 3, int.class, "ruid");

    public static final Property<BeBlacklistTable> isBlack = new Property<>(__INSTANCE, 3, 4, boolean.class, "isBlack");

    public static final Property<BeBlacklistTable> createTime = new Property<>(__INSTANCE, 4, 5, long.class, "createTime");

    public static final Property<BeBlacklistTable> mtime = new Property<>(__INSTANCE, 5, 6, long.class, "mtime");

    @Override
    public Property<BeBlacklistTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    /**
     * Listed in ordinal order. It is declared after the properties because static initialisers run
     * top to bottom, and an earlier position would fill it with nulls.
     */
    public static final Property<BeBlacklistTable>[] __ALL_PROPERTIES = new Property[]{
        id,
        suid,
        ruid,
        isBlack,
        createTime,
        mtime
    };

    /** Primary property */
    public static final Property<BeBlacklistTable> __ID_PROPERTY = id;

    @Override
    public Property<BeBlacklistTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<BeBlacklistTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<BeBlacklistTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BeBlacklistTable> getEntityClass() {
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
    public static final class BeBlacklistTableIdGetter implements IdGetter<BeBlacklistTable> {
        @Override
        public long getId(BeBlacklistTable entity) {
            // Reads the key straight from the public field. BeBlacklistTableCursor.getId relies on
            // this getter.
            return entity.id;
        }
    }

}
