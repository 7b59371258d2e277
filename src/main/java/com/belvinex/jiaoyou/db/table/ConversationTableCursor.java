/*
 * ObjectBox cursor that writes a ConversationTable together with any changes to its message links.
 * The columns exceed the slots of one native call, so put spreads them over three calls that
 * together form a single object. Afterwards it hands the store to the entity and applies the
 * imessage list. Property ids are copied once from ConversationTable_.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for accessing ConversationTable data
 */
public final class ConversationTableCursor extends Cursor<ConversationTable> {
    private static final ConversationTable_.ConversationTableIdGetter ID_GETTER = ConversationTable_.__ID_GETTER;
    private static final int __ID_session_id = ConversationTable_.session_id.id;
    private static final int __ID_content = ConversationTable_.content.id;
    private static final int __ID_user_id = ConversationTable_.user_id.id;
    private static final int __ID_to_account = ConversationTable_.to_account.id;
    private static final int __ID_send_uid = ConversationTable_.send_uid.id;
    private static final int __ID_send_status = ConversationTable_.send_status.id;
    private static final int __ID_unread_count = ConversationTable_.unread_count.id;
    private static final int __ID_mtime = ConversationTable_.mtime.id;
    private static final int __ID_send_time = ConversationTable_.send_time.id;
    private static final int __ID_msg_type = ConversationTable_.msg_type.id;
    private static final int __ID_msg_count = ConversationTable_.msg_count.id;
    private static final int __ID_box_type = ConversationTable_.box_type.id;
    private static final int __ID_is_sticky = ConversationTable_.is_sticky.id;
    private static final int __ID_sticky_time = ConversationTable_.sticky_time.id;
    private static final int __ID_isRecall = ConversationTable_.isRecall.id;

    @Override
    public long getId(ConversationTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ConversationTable entity) {
        String session_id = entity.session_id;
        // A null string passes property id 0, so that slot is skipped and the column is not
        // written.
        int __id22 = session_id != null ? __ID_session_id : 0;
        String content = entity.content;
        int __id2 = content != null ? __ID_content : 0;
        // Flag 1 opens the object with key 0. This call carries both strings, puts unread_count,
        // mtime and send_time in the long slots, and puts the three account ids in the int slots.
        collect313311(this.cursor, 0L, 1, __id22, session_id, __id2, content, 0, null, 0, null, __ID_unread_count, entity.unread_count, __ID_mtime, entity.mtime, __ID_send_time, entity.send_time, __ID_user_id, entity.user_id, __ID_to_account, entity.to_account, __ID_send_uid, entity.send_uid, 0, 0f, 0, 0D);
        // Flag 0 continues the same object. The ints send_status and msg_type ride in long slots
        // after msg_count and sticky_time.
        collect004000(this.cursor, 0L, 0, __ID_msg_count, entity.msg_count, __ID_sticky_time, entity.sticky_time, __ID_send_status, entity.send_status, __ID_msg_type, entity.msg_type);
        // Flag 2 completes the object with entity.id as its key. For a new conversation whose id
        // is 0, the store hands back a fresh id, for example 7, and it is written to entity.id
        // before the relation step needs it.
        long __assignedId = entity.id = collect004000(this.cursor, entity.id, 2, __ID_box_type, entity.box_type, __ID_is_sticky, entity.is_sticky ? 1 : 0, __ID_isRecall, entity.isRecall ? 1 : 0, 0, 0);
        attachEntity(entity);
        // Must come after the key is known, because linking messages to this conversation needs
        // its id. Applies any changes made to imessage.
        checkApplyToManyToDb(entity.imessage, IMessageTable.class);
        return __assignedId;
    }

    public ConversationTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ConversationTable_.__INSTANCE, boxStore);
    }

    /**
     * Gives the entity the store, so its imessage list can later load and save through it.
     */
    private void attachEntity(ConversationTable entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<ConversationTable> {
        @Override
        public Cursor<ConversationTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ConversationTableCursor(tx, cursor, boxStore);
        }
    }
}
