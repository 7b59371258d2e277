/*
 * Writes IMContactTable objects through ObjectBox's native collect call, using the property ids
 * read from IMContactTable_.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for accessing IMContactTable data
 */
public final class IMContactTableCursor extends Cursor<IMContactTable> {
    private static final IMContactTable_.IMContactTableIdGetter ID_GETTER = IMContactTable_.__ID_GETTER;
    private static final int __ID_nickname = IMContactTable_.nickname.id;
    private static final int __ID_avatarUrl = IMContactTable_.avatarUrl.id;
    private static final int __ID_isMember = IMContactTable_.isMember.id;

    @Override
    public long getId(IMContactTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(IMContactTable entity) {
        String nickname = entity.nickname;
        String avatarUrl = entity.avatarUrl;
        // A string slot gets its property id only when the value is non-null and 0 otherwise, so a
        // null field is left unwritten. The boolean is passed as 1 or 0. The returned id is
        // assigned to entity.uid and also returned.
        return entity.uid = collect313311(this.cursor, entity.uid, 3, nickname != null ? __ID_nickname : 0, nickname, avatarUrl != null ? __ID_avatarUrl : 0, avatarUrl, 0, null, 0, null, 0, 0, 0, 0, 0, 0, __ID_isMember, entity.isMember ? 1 : 0, 0, 0, 0, 0, 0, 0f, 0, 0D);
    }

    public IMContactTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMContactTable_.__INSTANCE, boxStore);
    }

    @Internal
    public static final class Factory implements CursorFactory<IMContactTable> {
        @Override
        public Cursor<IMContactTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new IMContactTableCursor(tx, cursor, boxStore);
        }
    }
}
