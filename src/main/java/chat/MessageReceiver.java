package chat;

import com.belvinex.jiaoyou.db.table.ConversationTable;
import com.belvinex.jiaoyou.db.table.IMessageTable;
import com.belvinex.jiaoyou.db.table.IMessageTable_;
import com.belvinex.jiaoyou.im.bean.IMReadData;
import com.belvinex.jiaoyou.im.bean.IMRecallData;
import com.belvinex.jiaoyou.im.bean.Imessage;
import com.belvinex.tim.listener.TIMessageListener;
import com.belvinex.tim.model.TIMGroupMessage;
import com.belvinex.tim.model.TIMMessage;
import com.belvinex.tim.model.enums.TIMSendStatus;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.SyncManager;
import app.core.UserSession;
import app.model.holder.ConversationTableHolder;
import app.model.holder.EmptyEvent;
import app.model.holder.MessageTableListHolder;
import app.model.holder.MessageTableRef;
import dao.ContactRepository;
import dao.ConversationDao;
import dao.ConversationStore;
import eventbus.EventBusHelper;
import io.objectbox.query.QueryBuilder;

/**
 * Incoming IM payloads (see MessageSender for the format) go into the message and conversation
 * tables; screens learn of them through MessageTableListHolder (new rows), ConversationTableHolder
 * (the peer read my messages), MessageTableRef (a row was recalled) and EmptyEvent (conversations
 * changed). The sender is the account the server bound, not what the payload claims. The app has
 * no group chats, so group traffic is ignored.
 */
public class MessageReceiver implements TIMessageListener {
    private static MessageReceiver instance;

    public static synchronized MessageReceiver getInstance() {
        if (instance == null) {
            instance = new MessageReceiver();
        }
        return instance;
    }

    @Override
    public void receiveMessage(TIMMessage message) {
        receive(Collections.singletonList(message));
    }

    @Override
    public void receiveOfflineMessage(List<TIMMessage> list) {
        receive(list);
    }

    @Override
    public void receiveGroupMessage(TIMGroupMessage message) {
    }

    @Override
    public void receiveOfflineGroupMessage(List<TIMGroupMessage> list) {
    }

    @Override
    public void sendMessageStatus(TIMMessage message, TIMSendStatus status, String content) {
        MessageSender.getInstance().onSendStatus(message.getPayload(), status == TIMSendStatus.SUCCESS);
    }

    @Override
    public void sendGroupMessageStatus(TIMGroupMessage message, TIMSendStatus status, String content) {
    }

    private synchronized void receive(List<TIMMessage> list) {
        List<IMessageTable> added = new ArrayList<>();
        for (TIMMessage message : list) {
            try {
                JsonObject json = parse(message.getPayload());
                if (json == null) {
                    continue;
                }
                int from = Integer.parseInt(message.getFromAccount());
                String type = json.get("type").getAsString();
                if (MessageSender.TYPE_MESSAGE.equals(type)) {
                    IMessageTable table = addMessage(from, Integer.parseInt(message.getToAccount()), MessageSender.GSON.fromJson(json.get("data"), Imessage.class), message.getTimestamp());
                    if (table != null) {
                        added.add(table);
                    }
                } else if (MessageSender.TYPE_READ.equals(type)) {
                    markRead(from, MessageSender.GSON.fromJson(json.get("data"), IMReadData.class));
                } else if (MessageSender.TYPE_RECALL.equals(type)) {
                    recall(from, MessageSender.GSON.fromJson(json.get("data"), IMRecallData.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!added.isEmpty()) {
            // Senders not yet in the contact table get their names and avatars fetched.
            List<Integer> unknown = new ArrayList<>();
            for (IMessageTable table : added) {
                if (ContactRepository.findByUid(table.sender_uid) == null && !unknown.contains(table.sender_uid)) {
                    unknown.add(table.sender_uid);
                }
            }
            if (!unknown.isEmpty()) {
                SyncManager.getInstance().syncContacts(unknown);
            }
            EventBusHelper.getDefault().post(new MessageTableListHolder(added));
            EventBusHelper.getDefault().post(new EmptyEvent());
        }
    }

    // Null for a message already stored (the server may deliver it again). A message the server sends
    // in my name (e.g. a gift I gave) is filed as sent, in the conversation with its receiver. localPath
    // stays as the sender set it: voice playback falls back to fileUrl when that file is not on this device.
    private IMessageTable addMessage(int from, int to, Imessage message, long timestamp) {
        boolean mine = from == UserSession.getInstance().getUser().uid;
        if (message == null || findByMsgId(message.msgId, mine) != null) {
            return null;
        }
        IMessageTable table = MessageSender.toTable(message);
        table.sender_uid = from;
        table.isSend = mine;
        table.status = MessageSender.STATUS_SENT;
        table.sendTime = timestamp;
        table.createTime = System.currentTimeMillis();
        ConversationTable conversation = SessionHelper.conversation(mine ? to : from);
        if (!mine && !conversation.session_id.equals(ChatState.getInstance().currentSessionId)) {
            conversation.unread_count++;
        }
        MessageSender.store(table, conversation);
        return table;
    }

    private void markRead(int from, IMReadData data) {
        ConversationTable conversation = ConversationDao.findBySessionId(SessionHelper.getSessionId(from));
        if (conversation != null && data != null) {
            ConversationStore.markRead(conversation.id, true);
            EventBusHelper.getDefault().post(new ConversationTableHolder(conversation));
        }
    }

    private void recall(int from, IMRecallData data) {
        IMessageTable table = data == null ? null : findByMsgId(data.msgId, false);
        if (table == null || table.sender_uid != from) {
            return;
        }
        table.isRecall = true;
        ConversationStore.update(table);
        ConversationDao.updateLastMessage(table.conversation.getTargetId());
        EventBusHelper.getDefault().post(new MessageTableRef(table));
        EventBusHelper.getDefault().post(new EmptyEvent());
    }

    static IMessageTable findByMsgId(String msgId, boolean isSend) {
        if (msgId == null) {
            return null;
        }
        return ConversationStore.box().query()
                .equal(IMessageTable_.msgId, msgId, QueryBuilder.StringOrder.CASE_SENSITIVE)
                .equal(IMessageTable_.isSend, isSend)
                .build().findFirst();
    }

    static JsonObject parse(byte[] payload) {
        try {
            return JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            return null;
        }
    }
}
