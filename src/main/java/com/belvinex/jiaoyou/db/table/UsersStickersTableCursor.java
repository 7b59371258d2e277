/*
 * Writes UsersStickersTable objects to ObjectBox. put first saves a pending StickerPacksTable
 * target so its id exists, then writes the scalar fields plus that target id in one collect call.
 * It then copies the assigned id back onto the entity and attaches the store to it. Factory lets
 * the store build this cursor for a transaction.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

/**
 * ObjectBox Cursor: UsersStickersTable
 */
public final class UsersStickersTableCursor extends Cursor<UsersStickersTable> {
    private final static UsersStickersTable_.UsersStickersTableIdGetter ID_GETTER = UsersStickersTable_.__ID_GETTER;


    /**
     * Property ids are looked up once from UsersStickersTable_ so that each put pairs every value
     * with its id.
     */
    private final static int __ID_usersId = UsersStickersTable_.usersId.id;
    private final static int __ID_createTime = UsersStickersTable_.createTime.id;
    private final static int __ID_mtime = UsersStickersTable_.mtime.id;
    private final static int __ID_stickerPacksId = UsersStickersTable_.stickerPacksId.id;

    public UsersStickersTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UsersStickersTable_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(UsersStickersTable entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection unchecked
     */
    @Override
    public long put(UsersStickersTable entity) {
        ToOne<StickerPacksTable> stickerPacks = entity.stickerPacks;
        // Only a target that still needs writing is saved, using a cursor for StickerPacksTable
        // that is closed even if the write throws, so the target id written below refers to a
        // stored row.
        if (stickerPacks != null && stickerPacks.internalRequiresPutTarget()) {
            @SuppressWarnings("rawtype")
            Cursor targetCursor = getRelationTargetCursor(StickerPacksTable.class);
            try {
                stickerPacks.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        long id = entity.id;

        // Values are passed as id/value pairs; slots this entity does not use are filled with a
        // zero id and a zero or null value.
        long __assignedId = collect313311(cursor, id, 3, 0, null, 0, null, 0,
                null,
                0, null, __ID_createTime, entity.createTime, __ID_mtime, entity.mtime,
                __ID_stickerPacksId, entity.stickerPacks.getTargetId(), __ID_usersId,
                entity.usersId
                , 0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;

        // Attaching stores this cursor's BoxStore in the entity's __boxStore on every put.
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(UsersStickersTable entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<UsersStickersTable> {
        @Override
        public Cursor<UsersStickersTable> createCursor(Transaction tx,
                                                       long cursor,
                                                       BoxStore boxStore) {
            return new UsersStickersTableCursor(tx, cursor, boxStore);
        }
    }
}
