/*
 * ObjectBox cursor that writes a BeBlacklistTable into the store and reports its key. The store
 * creates it through the nested Factory, which BeBlacklistTable_ registers. Property ids are read
 * once from BeBlacklistTable_ into static fields, and each one travels beside its value when an
 * object is written.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for accessing BeBlacklistTable data
 */
public final class BeBlacklistTableCursor extends Cursor<BeBlacklistTable> {
    private static final BeBlacklistTable_.BeBlacklistTableIdGetter ID_GETTER = BeBlacklistTable_.__ID_GETTER;
    private static final int __ID_suid = BeBlacklistTable_.suid.id;
    private static final int __ID_ruid = BeBlacklistTable_.ruid.id;
    private static final int __ID_isBlack = BeBlacklistTable_.isBlack.id;
    private static final int __ID_createTime = BeBlacklistTable_.createTime.id;
    private static final int __ID_mtime = BeBlacklistTable_.mtime.id;

    @Override
    public long getId(BeBlacklistTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(BeBlacklistTable entity) {
        // Writes the whole object in one native call. Flag 3 marks the call as both the first and
        // the last part of the put. Unused string, byte, float and double slots get property id 0,
        // so they are skipped. The int suid fills the third long slot, and isBlack goes in as 1 or
        // 0. The returned key is stored back into entity.id.
        return entity.id = collect313311(this.cursor, entity.id, 3, 0, (String) null, 0, (String) null, 0, (String) null, 0, (byte[]) null, __ID_createTime, entity.createTime, __ID_mtime, entity.mtime, __ID_suid, entity.suid, __ID_ruid, entity.ruid, __ID_isBlack, entity.isBlack ? 1 : 0, 0, 0, 0, 0.0F, 0, 0.0D);
    }

    public BeBlacklistTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BeBlacklistTable_.__INSTANCE, boxStore);
    }

    @Internal
    public static final class Factory implements CursorFactory<BeBlacklistTable> {
        @Override
        public Cursor<BeBlacklistTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BeBlacklistTableCursor(tx, cursor, boxStore);
        }
    }
}
