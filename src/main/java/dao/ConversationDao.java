/*
 * Reads and writes the conversation rows of the signed-in account, keeps their summary fields in
 * step with the message table in ConversationStore, and adds contact details for display. Most
 * queries filter on user_id through myUid, so with no signed-in user they match rows stored under
 * 0. save reuses the row id of an existing session_id, and deleteById removes a conversation's
 * messages in the same transaction as the row.
 */
package dao;

import com.belvinex.jiaoyou.db.table.ConversationTable;
import com.belvinex.jiaoyou.db.table.ConversationTable_;
import com.belvinex.jiaoyou.db.table.IMContactTable;
import com.belvinex.jiaoyou.db.table.IMessageTable;
import com.belvinex.jiaoyou.db.table.IMessageTable_;

import java.util.List;

import app.core.UserSession;
import app.db.StoreHolder;
import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

/**
 * 会话表：当前账号 (user_id) 的会话，置顶在前，其余按最后消息时间倒序。
 */
public class ConversationDao {

    public static Box<ConversationTable> box() {
        return StoreHolder.getStore().boxFor(ConversationTable.class);
    }

    /**
     * 0 when no user is in the session; package-visible so the other daos scope their queries the
     * same way.
     */
    static int myUid() {
        return UserSession.getInstance().getUser() != null ? UserSession.getInstance().getUser().uid : 0;
    }

    private static QueryBuilder<ConversationTable> mine() {
        return box().query().equal(ConversationTable_.user_id, myUid());
    }

    public static ConversationTable findBySessionId(String sessionId) {
        // Looks across all accounts, not just the current one.
        return box().query().equal(ConversationTable_.session_id, sessionId, QueryBuilder.StringOrder.CASE_SENSITIVE).build().findFirst();
    }

    /** Whether the current account has a conversation with this peer uid. */
    public static boolean exists(String uid) {
        // uid must be numeric: null or non-digit text makes Long.parseLong throw
        // NumberFormatException.
        return mine().equal(ConversationTable_.to_account, Long.parseLong(uid)).build().count() > 0;
    }

    /** session_id is unique, so a new row for a stored session takes over that row's id. */
    public static long save(ConversationTable table) {
        // Only unsaved rows (id 0) are matched; a row that already has an id is put as it is.
        if (table.id == 0 && table.session_id != null) {
            ConversationTable old = findBySessionId(table.session_id);
            if (old != null) {
                table.id = old.id;
            }
        }
        return box().put(table);
    }

    public static long update(ConversationTable table) {
        return save(table);
    }

    private static Query<ConversationTable> listQuery() {
        // Sticky rows come first, each group newest send_time first: sticky rows sent at 5 and 9
        // and a normal one at 20 give 9, 5, 20.
        return mine().order(ConversationTable_.is_sticky, QueryBuilder.DESCENDING).order(ConversationTable_.send_time, QueryBuilder.DESCENDING).build();
    }

    /** All conversations in list order, with the peer's nickname and avatar from the contact table. */
    public static List<ConversationTable> loadAll() {
        List<ConversationTable> list = listQuery().find();
        for (ConversationTable table : list) {
            // nickname and avatarUrl are set only on the returned objects; nothing is written back
            // here.
            IMContactTable contact = ContactRepository.findByUid(table.to_account);
            if (contact != null) {
                table.nickname = contact.nickname;
                table.avatarUrl = contact.avatarUrl;
            }
        }
        return list;
    }

    /** The first limit conversations in list order. */
    public static List<ConversationTable> load(int limit) {
        // Unlike loadAll, these rows come without contact details.
        return listQuery().find(0, limit);
    }

    /** Deletes the conversation with its messages. */
    public static void deleteById(long id) {
        StoreHolder.getStore().runInTx(() -> {
            // Messages and conversation are removed together or not at all.
            ConversationStore.box().query().equal(IMessageTable_.conversationId, id).build().remove();
            box().remove(id);
        });
    }

    /** Copies the newest remaining message into the conversation's summary fields. */
    public static void updateLastMessage(long conversationId) {
        ConversationTable table = box().get(conversationId);
        if (table == null) {
            return;
        }
        IMessageTable last = ConversationStore.findLast(conversationId);
        // Recounted from the message table rather than adjusted by one.
        table.msg_count = ConversationStore.box().query().equal(IMessageTable_.conversationId, conversationId).build().count();
        if (last != null) {
            table.content = last.content;
            table.msg_type = last.msgType;
            table.send_uid = last.sender_uid;
            table.send_status = last.status;
            table.send_time = last.sendTime;
            table.isRecall = last.isRecall;
        } else {
            // With no messages left, only content and isRecall are reset; type, sender, status and
            // time keep their old values.
            table.content = null;
            table.isRecall = false;
        }
        box().put(table);
    }

    public static long getUnreadCount() {
        // Sum of unread_count over the account's conversations, 0 when there are none.
        return mine().build().property(ConversationTable_.unread_count).sum();
    }

    /** mtime of the latest stored conversation, 0 when none is stored. */
    public static long getLastUpdateTime() {
        ConversationTable table = mine().order(ConversationTable_.mtime, QueryBuilder.DESCENDING).build().findFirst();
        return table != null ? table.mtime : 0;
    }
}
