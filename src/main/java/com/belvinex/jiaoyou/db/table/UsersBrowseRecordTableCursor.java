/*
 * Writes UsersBrowseRecordTable rows through the native cursor, keyed by uid. put sends the
 * province, city and country strings in a single collect call and writes the returned id back into
 * uid. This entity has no store field and no relations, so nothing is attached afterwards. The
 * Factory creates these cursors.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for accessing UsersBrowseRecordTable data
 */
public final class UsersBrowseRecordTableCursor extends Cursor<UsersBrowseRecordTable> {
    private static final UsersBrowseRecordTable_.UsersBrowseRecordTableIdGetter ID_GETTER = UsersBrowseRecordTable_.__ID_GETTER;
    private static final int __ID_province = UsersBrowseRecordTable_.province.id;
    private static final int __ID_city = UsersBrowseRecordTable_.city.id;
    private static final int __ID_country = UsersBrowseRecordTable_.country.id;

    @Override
    public long getId(UsersBrowseRecordTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(UsersBrowseRecordTable entity) {
        String province = entity.province;
        String city = entity.city;
        String country = entity.country;
        // Flag 3 makes this one call carry the whole record. A null string goes with id 0 and is
        // not written, and a uid of 0 lets ObjectBox pick the id.
        return entity.uid = collect313311(this.cursor, entity.uid, 3, province != null ? __ID_province : 0, province, city != null ? __ID_city : 0, city, country != null ? __ID_country : 0, country, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0f, 0, 0D);
    }

    public UsersBrowseRecordTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UsersBrowseRecordTable_.__INSTANCE, boxStore);
    }

    @Internal
    public static final class Factory implements CursorFactory<UsersBrowseRecordTable> {
        @Override
        public Cursor<UsersBrowseRecordTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UsersBrowseRecordTableCursor(tx, cursor, boxStore);
        }
    }
}
