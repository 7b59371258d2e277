/*
 * Describes the UsersStickersTable entity to ObjectBox: entity id 11, five stored properties with
 * id as primary key, the cursor factory, the id getter, and the to-one relation stickerPacks to
 * StickerPacksTable. The relation keeps its target id in stickerPacksId, which has no field on the
 * entity and is filled by the cursor from the ToOne at put time. UsersStickersTableCursor reads
 * its property ids from the Property constants here, and the entity's ToOne is built from the
 * stickerPacks constant, so both depend on this class.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.relation.ToOne;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.relation.RelationInfo;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class UsersStickersTable_ implements EntityInfo<UsersStickersTable> {

    public static final String __DB_NAME = "UsersStickersTable";
    public static final String __ENTITY_NAME = "UsersStickersTable";
    public static final Class<UsersStickersTable> __ENTITY_CLASS = UsersStickersTable.class;
    public static final CursorFactory<UsersStickersTable> __CURSOR_FACTORY = new UsersStickersTableCursor.Factory();
    @Internal
    public static final UsersStickersTableIdGetter __ID_GETTER = new UsersStickersTableIdGetter();
    /**
     * Created before the Property and RelationInfo constants, which each take it as their entity,
     * because static fields initialise in order.
     */
    public static final UsersStickersTable_ __INSTANCE = new UsersStickersTable_();
    public static final int __ENTITY_ID = 11;

    public static final Property<UsersStickersTable> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public static final Property<UsersStickersTable> usersId =
            new Property<>(__INSTANCE, 1, 2, int.class, "usersId");

    public static final Property<UsersStickersTable> createTime =
            new Property<>(__INSTANCE, 2, 3, long.class, "createTime");

    public static final Property<UsersStickersTable> mtime =
            new Property<>(__INSTANCE, 3, 4, long.class, "mtime");

    /**
     * No field of UsersStickersTable carries this value; the cursor writes the stickerPacks target
     * id into it.
     */
    public static final Property<UsersStickersTable> stickerPacksId =
            new Property<>(__INSTANCE, 4, 5, long.class, "stickerPacksId", true);
    @SuppressWarnings("unchecked")
    public static final Property<UsersStickersTable>[] __ALL_PROPERTIES = new Property[]{
        id,
        usersId,
        createTime,
        mtime,
        stickerPacksId
    };
    public static final Property<UsersStickersTable> __ID_PROPERTY = id;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Class<UsersStickersTable> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<UsersStickersTable>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Property<UsersStickersTable> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UsersStickersTable> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UsersStickersTable> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Internal
    public static final class UsersStickersTableIdGetter implements IdGetter<UsersStickersTable> {
        @Override
        public long getId(UsersStickersTable object) {
            // Reads the id field directly, so the caller must pass a non-null entity.
            return object.id;
        }
    }

    /** To-one relation "stickerPacks". */
    public static final RelationInfo<UsersStickersTable, StickerPacksTable> stickerPacks =
            new RelationInfo<>(__INSTANCE, StickerPacksTable_.__INSTANCE, stickerPacksId,
            new ToOneGetter<UsersStickersTable>() {
                @Override
                public ToOne<StickerPacksTable> getToOne(UsersStickersTable entity) {
                    // Hands back the entity's own ToOne, so the relation is read and written
                    // through that field.
                    return entity.stickerPacks;
                }
            });

}
