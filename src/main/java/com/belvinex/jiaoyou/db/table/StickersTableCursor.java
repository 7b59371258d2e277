/*
 * Writes StickersTable rows through the native cursor. put first saves an unsaved stickerPacks
 * target through a cursor of its own, so that the target has an id. It then writes the three
 * strings and that target id in one collect call, stores the returned id in entity.id and sets
 * __boxStore. The Factory creates these cursors.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for accessing StickersTable data
 */
public final class StickersTableCursor extends Cursor<StickersTable> {
    private static final StickersTable_.StickersTableIdGetter ID_GETTER = StickersTable_.__ID_GETTER;
    private static final int __ID_name = StickersTable_.name.id;
    private static final int __ID_uri = StickersTable_.uri.id;
    private static final int __ID_animatedUri = StickersTable_.animatedUri.id;
    private static final int __ID_stickerPacksId = StickersTable_.stickerPacksId.id;

    @Override
    public long getId(StickersTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(StickersTable entity) {
        ToOne<StickerPacksTable> stickerPacks = entity.stickerPacks;
        // Acts only when the ToOne holds a target object that must be put first, so its id exists
        // before stickerPacksId is written.
        if (stickerPacks != null && stickerPacks.internalRequiresPutTarget()) {
            Cursor<StickerPacksTable> targetCursor = getRelationTargetCursor(StickerPacksTable.class);
            try {
                stickerPacks.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally, so the extra cursor is released even when putting the target
                // throws.
                targetCursor.close();
            }
        }
        String name = entity.name;
        String uri = entity.uri;
        String animatedUri = entity.animatedUri;
        // Flag 3 opens and completes the record in one call. Null strings go with id 0 and are
        // skipped, unused slots are zero, and stickerPacksId takes the target's id.
        long __assignedId = entity.id = collect313311(this.cursor, entity.id, 3, name != null ? __ID_name : 0, name, uri != null ? __ID_uri : 0, uri, animatedUri != null ? __ID_animatedUri : 0, animatedUri, 0, null, __ID_stickerPacksId, entity.stickerPacks.getTargetId(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0f, 0, 0D);
        attachEntity(entity);
        return __assignedId;
    }

    public StickersTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StickersTable_.__INSTANCE, boxStore);
    }

    private void attachEntity(StickersTable entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<StickersTable> {
        @Override
        public Cursor<StickersTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StickersTableCursor(tx, cursor, boxStore);
        }
    }
}
