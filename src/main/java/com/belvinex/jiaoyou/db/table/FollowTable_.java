/*
 * Describes the FollowTable entity to ObjectBox: its names and id, a cursor factory, an id getter
 * and one Property per stored field, which queries use to name columns. Every EntityInfo getter
 * returns one of these static constants.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "FollowTable". Can be used for QueryBuilder and for referencing DB names.
 */
public final class FollowTable_ implements EntityInfo<FollowTable> {

    public static final String __DB_NAME = "FollowTable";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "FollowTable";
    public static final Class<FollowTable> __ENTITY_CLASS = FollowTable.class;
    public static final CursorFactory<FollowTable> __CURSOR_FACTORY = new FollowTableCursor.Factory();
    @Internal
    public static final FollowTableIdGetter __ID_GETTER = new FollowTableIdGetter();
    /**
     * Must be declared above the properties: static fields initialize in order, so a later
     * declaration would hand each Property a null entity info.
     */
    public static final FollowTable_ __INSTANCE = new FollowTable_();

    /**
     * The arguments are the entity info, ordinal, property id, Java type, name, id flag and DB
     * name. Only this property sets the id flag.
     */
    public static final Property<FollowTable> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<FollowTable> from_uid = new Property<>(__INSTANCE, 1, 2, long.class, "from_uid");
    public static final Property<FollowTable> to_uid = new Property<>(__INSTANCE, 2, 3, long.class, "to_uid");
    public static final Property<FollowTable> createTime = new Property<>(__INSTANCE, 3, 4, long.class, "createTime");
    public static final Property<FollowTable> isFollow = new Property<>(__INSTANCE, 4, 5, boolean.class, "isFollow");
    public static final Property<FollowTable> nickname = new Property<>(__INSTANCE, 5, 6, String.class, "nickname");
    public static final Property<FollowTable> sex = new Property<>(__INSTANCE, 6, 7, int.class, "sex");
    public static final Property<FollowTable> signature = new Property<>(__INSTANCE, 7, 8, String.class, "signature");
    public static final Property<FollowTable> utype = new Property<>(__INSTANCE, 8, 9, int.class, "utype");
    public static final Property<FollowTable> birthday = new Property<>(__INSTANCE, 9, 10, long.class, "birthday");
    public static final Property<FollowTable> loginTime = new Property<>(__INSTANCE, 10, 11, long.class, "loginTime");
    public static final Property<FollowTable> avatarUrl = new Property<>(__INSTANCE, 11, 12, String.class, "avatarUrl");

    @SuppressWarnings("unchecked")
    public static final Property<FollowTable>[] __ALL_PROPERTIES = new Property[]{
        id, from_uid, to_uid, createTime, isFollow, nickname, sex, signature, utype, birthday, loginTime, avatarUrl
    };

    public static final Property<FollowTable> __ID_PROPERTY = id;

    @Override
    public Property<FollowTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FollowTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<FollowTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<FollowTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<FollowTable> getEntityClass() {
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
    public static final class FollowTableIdGetter implements IdGetter<FollowTable> {
        @Override
        public long getId(FollowTable entity) {
            // Returns the raw field. ObjectBox treats 0 as an object that has not been put yet.
            return entity.id;
        }
    }
}
