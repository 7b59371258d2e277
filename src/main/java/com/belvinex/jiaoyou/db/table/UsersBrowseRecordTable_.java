/*
 * Describes the UsersBrowseRecordTable entity to ObjectBox: its stored name, entity id 8, four
 * properties with uid as the primary key, and the cursor factory and id getter the store uses to
 * read and write rows. ObjectBox reaches all of it through the EntityInfo getters, each of which
 * returns one of the static constants. Static fields initialise top to bottom, so __INSTANCE must
 * stay above the Property fields, which each keep a reference to it. Moved below them, they would
 * receive null.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class UsersBrowseRecordTable_ implements EntityInfo<UsersBrowseRecordTable> {

    public static final String __DB_NAME = "UsersBrowseRecordTable";
    public static final String __ENTITY_NAME = "UsersBrowseRecordTable";
    public static final Class<UsersBrowseRecordTable> __ENTITY_CLASS = UsersBrowseRecordTable.class;
    public static final CursorFactory<UsersBrowseRecordTable> __CURSOR_FACTORY = new UsersBrowseRecordTableCursor.Factory();
    @Internal
    public static final UsersBrowseRecordTableIdGetter __ID_GETTER = new UsersBrowseRecordTableIdGetter();
    public static final UsersBrowseRecordTable_ __INSTANCE = new UsersBrowseRecordTable_();
    public static final int __ENTITY_ID = 8;

    /**
     * The first number is the property's position in __ALL_PROPERTIES and the second its id in the
     * stored model; true marks uid as the id property.
     */
    public static final Property<UsersBrowseRecordTable> uid =
            new Property<>(__INSTANCE, 0, 1, long.class, "uid", true, "uid");

    public static final Property<UsersBrowseRecordTable> province =
            new Property<>(__INSTANCE, 1, 2, String.class, "province");

    public static final Property<UsersBrowseRecordTable> city =
            new Property<>(__INSTANCE, 2, 3, String.class, "city");

    public static final Property<UsersBrowseRecordTable> country =
            new Property<>(__INSTANCE, 3, 4, String.class, "country");
    /**
     * Listed in ordinal order 0 to 3. Internal that order, and give any new property the next ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<UsersBrowseRecordTable>[] __ALL_PROPERTIES = new Property[]{
            uid,
            province,
            city,
            country
    };
    public static final Property<UsersBrowseRecordTable> __ID_PROPERTY = uid;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<UsersBrowseRecordTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<UsersBrowseRecordTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Property<UsersBrowseRecordTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UsersBrowseRecordTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UsersBrowseRecordTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public static final class UsersBrowseRecordTableIdGetter implements IdGetter<UsersBrowseRecordTable> {
        @Override
        public long getId(UsersBrowseRecordTable object) {
            // The store identifies a record by its uid field, so the caller must pass a non-null
            // object.
            return object.uid;
        }
    }

}
