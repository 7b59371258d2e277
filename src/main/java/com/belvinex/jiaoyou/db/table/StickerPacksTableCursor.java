/*
 * Writes StickerPacksTable rows into ObjectBox through the native cursor, then stores the pack's
 * sticker links. put sends the four string properties and the two boolean properties in two
 * collect calls that together build one record. It writes the returned id back into the entity,
 * sets the entity's __boxStore, and only then applies pending ToMany changes. The Factory creates
 * these cursors for the store.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for accessing StickerPacksTable data
 */
public final class StickerPacksTableCursor extends Cursor<StickerPacksTable> {
    /**
     * Property ids come from StickerPacksTable_, for example name is 2 and isMember is 7; the
     * collect calls identify each value by these ids.
     */
    private static final StickerPacksTable_.StickerPacksTableIdGetter ID_GETTER = StickerPacksTable_.__ID_GETTER;
    private static final int __ID_name = StickerPacksTable_.name.id;
    private static final int __ID_iconUrl = StickerPacksTable_.iconUrl.id;
    private static final int __ID_coverUrl = StickerPacksTable_.coverUrl.id;
    private static final int __ID_description = StickerPacksTable_.description.id;
    private static final int __ID_isAnim = StickerPacksTable_.isAnim.id;
    private static final int __ID_isMember = StickerPacksTable_.isMember.id;

    @Override
    public long getId(StickerPacksTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(StickerPacksTable entity) {
        String name = entity.name;
        String iconUrl = entity.iconUrl;
        String coverUrl = entity.coverUrl;
        String description = entity.description;
        // A null string is passed with property id 0, so its slot is skipped and nothing is
        // written for it. Flag 1 opens the record, and the key is given only in the closing call.
        collect400000(this.cursor, 0L, 1, name != null ? __ID_name : 0, name, iconUrl != null ? __ID_iconUrl : 0, iconUrl, coverUrl != null ? __ID_coverUrl : 0, coverUrl, description != null ? __ID_description : 0, description);
        // Flag 2 completes the record with the pack's id, and booleans go as 1 or 0. An id of 0
        // lets ObjectBox assign one, and the id actually stored is written back to entity.id.
        long __assignedId = entity.id = collect004000(this.cursor, entity.id, 2, __ID_isAnim, entity.isAnim ? 1 : 0, __ID_isMember, entity.isMember ? 1 : 0, 0, 0, 0, 0);
        // The store must be set before the ToMany is applied, because ToMany reaches its boxes
        // through __boxStore.
        attachEntity(entity);
        // Runs after the id is set, since each linked sticker stores that id in stickerPacksId.
        checkApplyToManyToDb(entity.sticker, StickersTable.class);
        return __assignedId;
    }

    public StickerPacksTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, StickerPacksTable_.__INSTANCE, boxStore);
    }

    private void attachEntity(StickerPacksTable entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<StickerPacksTable> {
        @Override
        public Cursor<StickerPacksTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new StickerPacksTableCursor(tx, cursor, boxStore);
        }
    }
}
