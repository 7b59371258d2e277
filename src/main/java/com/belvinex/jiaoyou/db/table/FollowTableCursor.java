/*
 * ObjectBox cursor that writes a FollowTable in two native calls that together form one object,
 * then returns its key. The store creates it through the nested Factory. Property ids are copied
 * once from FollowTable_ into static fields.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for accessing FollowTable data
 */
public final class FollowTableCursor extends Cursor<FollowTable> {
    private static final FollowTable_.FollowTableIdGetter ID_GETTER = FollowTable_.__ID_GETTER;
    private static final int __ID_from_uid = FollowTable_.from_uid.id;
    private static final int __ID_to_uid = FollowTable_.to_uid.id;
    private static final int __ID_createTime = FollowTable_.createTime.id;
    private static final int __ID_isFollow = FollowTable_.isFollow.id;
    private static final int __ID_sex = FollowTable_.sex.id;
    private static final int __ID_nickname = FollowTable_.nickname.id;
    private static final int __ID_utype = FollowTable_.utype.id;
    private static final int __ID_avatarUrl = FollowTable_.avatarUrl.id;
    private static final int __ID_birthday = FollowTable_.birthday.id;
    private static final int __ID_signature = FollowTable_.signature.id;
    private static final int __ID_loginTime = FollowTable_.loginTime.id;

    @Override
    public long getId(FollowTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(FollowTable entity) {
        String nickname = entity.nickname;
        // Each nullable string gets property id 0 when it is null, so its slot is skipped and the
        // column is not written.
        int __id22 = nickname != null ? __ID_nickname : 0;
        String avatarUrl = entity.avatarUrl;
        int __id2 = avatarUrl != null ? __ID_avatarUrl : 0;
        String signature = entity.signature;
        // Flag 1 starts the object with key 0 and writes the three strings. from_uid, to_uid and
        // createTime go in as longs, and sex, utype and isFollow (as 1 or 0) go in as ints. The
        // float and double slots are unused.
        collect313311(this.cursor, 0L, 1, __id22, nickname, __id2, avatarUrl, signature != null ? __ID_signature : 0, signature, 0, null, __ID_from_uid, entity.from_uid, __ID_to_uid, entity.to_uid, __ID_createTime, entity.createTime, __ID_sex, entity.sex, __ID_utype, entity.utype, __ID_isFollow, entity.isFollow ? 1 : 0, 0, 0f, 0, 0D);
        // Flag 2 ends the object with birthday and loginTime, using entity.id as the key. Because
        // the id is assignable, an id set by the app is used as given. The returned key overwrites
        // entity.id.
        entity.id = collect004000(this.cursor, entity.id, 2, __ID_birthday, entity.birthday, __ID_loginTime, entity.loginTime, 0, 0, 0, 0);
        return entity.id;
    }

    public FollowTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FollowTable_.__INSTANCE, boxStore);
    }

    @Internal
    public static final class Factory implements CursorFactory<FollowTable> {
        @Override
        public Cursor<FollowTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FollowTableCursor(tx, cursor, boxStore);
        }
    }
}
