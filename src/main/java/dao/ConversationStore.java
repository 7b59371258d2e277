/*
 * Queries over the message table, each scoped to one conversation through of(). Lists come back
 * oldest first: loadBefore pages backward from a send time and loadAfter returns everything newer.
 * Both bounds are strict, so the message at the boundary time is not returned again.
 */
package dao;

import com.belvinex.jiaoyou.db.table.IMessageTable;
import com.belvinex.jiaoyou.db.table.IMessageTable_;

import java.util.Collections;
import java.util.List;

import app.db.StoreHolder;
import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

/**
 * 聊天消息表，按会话 (conversationId) 和发送时间查询。
 */
public class ConversationStore {

    public static Box<IMessageTable> box() {
        return StoreHolder.getStore().boxFor(IMessageTable.class);
    }

    private static QueryBuilder<IMessageTable> of(long conversationId) {
        return box().query().equal(IMessageTable_.conversationId, conversationId);
    }

    public static IMessageTable findById(long id) {
        // 0 is ObjectBox's unassigned id, so it yields null without a lookup.
        return id == 0 ? null : box().get(id);
    }

    public static IMessageTable findLast(long conversationId) {
        return of(conversationId).order(IMessageTable_.sendTime, QueryBuilder.DESCENDING).build().findFirst();
    }

    /** The limit newest messages sent before sendTime, oldest first. */
    public static List<IMessageTable> loadBefore(long conversationId, int limit, long sendTime) {
        // Times 1..10, sendTime 8, limit 3: the descending query yields 7, 6, 5, reversed to 5, 6,
        // 7.
        List<IMessageTable> list = of(conversationId).less(IMessageTable_.sendTime, sendTime).order(IMessageTable_.sendTime, QueryBuilder.DESCENDING).build().find(0, limit);
        Collections.reverse(list);
        return list;
    }

    /** All messages sent after sendTime, oldest first. */
    public static List<IMessageTable> loadAfter(long conversationId, long sendTime) {
        // No limit: every newer message is returned.
        return of(conversationId).greater(IMessageTable_.sendTime, sendTime).order(IMessageTable_.sendTime).build().find();
    }

    public static List<IMessageTable> queryMessages(long conversationId, int msgType) {
        // Every message of one type, oldest first.
        return of(conversationId).equal(IMessageTable_.msgType, msgType).order(IMessageTable_.sendTime).build().find();
    }

    public static long update(IMessageTable table) {
        return box().put(table);
    }

    public static void delete(long id) {
        box().remove(id);
    }

    /** Flags the unread messages of one direction read: isSend false for received, true for sent. */
    public static void markRead(long conversationId, boolean isSend) {
        List<IMessageTable> list = of(conversationId).equal(IMessageTable_.isSend, isSend).equal(IMessageTable_.msgIsRead, false).build().find();
        for (IMessageTable table : list) {
            table.msgIsRead = true;
        }
        // The changed rows are written back in one put.
        box().put(list);
    }

    public static void markRead(long conversationId) {
        // markRead, clearUnread and clearUnreadCount all flag received messages only; the
        // conversation's unread_count is not changed here.
        markRead(conversationId, false);
    }

    public static void clearUnread(long conversationId) {
        markRead(conversationId, false);
    }

    public static void clearUnreadCount(long conversationId) {
        markRead(conversationId, false);
    }
}
