/*
 * Saves one conversation and three messages through ConversationDao and ConversationStore on a
 * real ObjectBox store under Robolectric, then reads them back. The read-back goes through session
 * lookup, counters, paging, read marking and deletion. The plain Application configured here does
 * not open the store, so openStore sets user 1001 in UserSession and opens it by hand. closeStore
 * releases thread resources, closes the store, deletes its files and clears StoreHolder and the
 * user.
 */
package com.belvinex.jiaoyou.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belvinex.jiaoyou.db.table.ConversationTable;
import com.belvinex.jiaoyou.db.table.IMessageTable;
import com.belvinex.jiaoyou.model.UsersLoginModel;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.UserSession;
import app.db.StoreHolder;
import dao.ConversationDao;
import dao.ConversationStore;

/** A conversation and its messages go into ObjectBox and come back through the app's DAOs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConversationStorageTest {

    @Before
    public void openStore() {
        UsersLoginModel me = new UsersLoginModel();
        // uid 1001 matches the conversation's user_id and the sender of the one message marked as
        // sent.
        me.uid = 1001;
        UserSession.getInstance().setUser(me);
        StoreHolder.initStore(RuntimeEnvironment.getApplication());
    }

    @After
    public void closeStore() {
        // Deleting ObjectBox files needs a closed store, so the order is thread resources, then
        // close, then delete.
        StoreHolder.getStore().closeThreadResources();
        StoreHolder.getStore().close();
        StoreHolder.getStore().deleteAllFiles();
        // Clearing the static field makes the next openStore build a new store.
        StoreHolder.store = null;
        UserSession.getInstance().setUser(null);
    }

    @Test
    public void savesAndReadsBackConversationWithMessages() {
        ConversationTable conversation = new ConversationTable();
        conversation.session_id = "1001_2002";
        conversation.user_id = 1001;
        conversation.to_account = 2002;
        // This count is what getUnreadCount returns below, 2.
        conversation.unread_count = 2;
        conversation.mtime = 3000;
        ConversationDao.save(conversation);
        // save assigns the ObjectBox id the messages link to.
        assertTrue(conversation.id > 0);

        String[] texts = {"hi", "hello", "how are you"};
        for (int i = 0; i < texts.length; i++) {
            IMessageTable message = new IMessageTable();
            message.msgId = "m" + i;
            message.msgType = 0;
            message.content = texts[i];
            // sendTime is 1000, 2000 and 3000, so the last message's time matches the
            // conversation's mtime of 3000.
            message.sendTime = 1000 * (i + 1);
            message.createTime = message.sendTime;
            // Only index 1, "hello", is sent by user 1001; the other two come from 2002.
            message.isSend = i == 1;
            message.sender_uid = message.isSend ? 1001 : 2002;
            message.status = 1;
            message.conversation.setTarget(conversation);
            ConversationStore.update(message);
        }
        // Rebuilds the conversation's summary from its messages: the last content "how are you",
        // send_time 3000 and msg_count 3.
        ConversationDao.updateLastMessage(conversation.id);

        ConversationTable stored = ConversationDao.findBySessionId("1001_2002");
        assertNotNull(stored);
        assertEquals(conversation.id, stored.id);
        assertEquals("how are you", stored.content);
        assertEquals(3000, stored.send_time);
        assertEquals(3, stored.msg_count);
        assertEquals(3, stored.imessage.size());
        // The lookup is by the other party's id, given as a string.
        assertTrue(ConversationDao.exists("2002"));
        assertEquals(1, ConversationDao.loadAll().size());
        assertEquals(2, ConversationDao.getUnreadCount());
        assertEquals(3000, ConversationDao.getLastUpdateTime());

        // Asks for the two newest messages before now, which come back oldest first: "hello", then
        // "how are you".
        List<IMessageTable> page = ConversationStore.loadBefore(stored.id, 2, System.currentTimeMillis());
        assertEquals(2, page.size());
        assertEquals("hello", page.get(0).content);
        assertEquals("how are you", page.get(1).content);
        // "hello" was sent by the user and has item type 1.
        assertEquals(1, page.get(0).getItemType());
        assertEquals(stored.id, page.get(0).conversation.getTargetId());
        assertEquals("1001_2002", page.get(0).conversation.getTarget().session_id);
        // Loading after 0 starts from the oldest message, "hi".
        assertEquals("hi", ConversationStore.loadAfter(stored.id, 0).get(0).content);

        ConversationStore.markRead(stored.id);
        assertTrue(ConversationStore.findLast(stored.id).msgIsRead);
        // After markRead the last message reads as read, while "hello", a sent message, does not.
        assertFalse(ConversationStore.findById(page.get(0).id).msgIsRead);

        ConversationDao.deleteById(stored.id);
        assertEquals(null, ConversationDao.findBySessionId("1001_2002"));
        // Deleting the conversation also leaves the message box empty.
        assertEquals(0, ConversationStore.box().count());
    }
}
