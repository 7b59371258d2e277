/*
 * Describes the IMContactTable entity to ObjectBox: its database and entity names, entity id 1,
 * its four properties, the id property, and the cursor factory and id getter the store uses to
 * write and read rows. Static fields initialise top to bottom, so __INSTANCE must exist before the
 * Property constants that take it as their owner. Moving it below them would leave those owners
 * null. The getters only hand back these constants. The entity id and property ids here must equal
 * those that MyObjectBox registers for IMContactTable.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "IMContactTable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class IMContactTable_ implements EntityInfo<IMContactTable> {

    public static final String __DB_NAME = "IMContactTable";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "IMContactTable";
    public static final Class<IMContactTable> __ENTITY_CLASS = IMContactTable.class;
    public static final CursorFactory<IMContactTable> __CURSOR_FACTORY = new IMContactTableCursor.Factory();
    @Internal
    public static final IMContactTableIdGetter __ID_GETTER = new IMContactTableIdGetter();
    public static final IMContactTable_ __INSTANCE = new IMContactTable_();

    /**
     * Arguments are owner, ordinal, model property id, type and name; the trailing true and "uid"
     * mark this as the id property with its DB name, matching ID | ID_SELF_ASSIGNABLE in
     * MyObjectBox, so a uid set by the app is kept as the row id.
     */
    public static final Property<IMContactTable> uid = new Property<>(__INSTANCE, 0, 1, long.class, "uid", true, "uid");
    public static final Property<IMContactTable> nickname = new Property<>(__INSTANCE, 1, 2, String.class, "nickname");
    public static final Property<IMContactTable> avatarUrl = new Property<>(__INSTANCE, 2, 3, String.class, "avatarUrl");
    public static final Property<IMContactTable> isMember = new Property<>(__INSTANCE, 3, 4, boolean.class, "isMember");

    @SuppressWarnings("unchecked")
    public static final Property<IMContactTable>[] __ALL_PROPERTIES = new Property[]{uid, nickname, avatarUrl, isMember};

    public static final Property<IMContactTable> __ID_PROPERTY = uid;

    @Override
    public Property<IMContactTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<IMContactTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<IMContactTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<IMContactTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<IMContactTable> getEntityClass() {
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
    public static final class IMContactTableIdGetter implements IdGetter<IMContactTable> {
        @Override
        public long getId(IMContactTable entity) {
            // Reads uid directly; the store asks this getter for the id of an entity it is handed,
            // for example on put.
            return entity.uid;
        }
    }
}
