/*
 * Sends chat messages, read receipts and recalls through the current IM client, and keeps each
 * sent message's row and its conversation in step. send and resend both end in deliver. deliver
 * uploads image and voice files on a single background thread before transmitting and transmits
 * everything else on the caller's thread. Every later status change goes through setStatus, which
 * saves the row, refreshes the conversation summary and posts events. onSendStatus is the entry
 * point for acks, using the Gson instance and parse/findByMsgId shared with MessageReceiver.
 */
package chat;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.belvinex.jiaoyou.db.table.ConversationTable;
import com.belvinex.jiaoyou.db.table.IMessageTable;
import com.belvinex.jiaoyou.im.bean.IMReadData;
import com.belvinex.jiaoyou.im.bean.IMRecallData;
import com.belvinex.jiaoyou.im.bean.Imessage;
import com.belvinex.jiaoyou.net.OSSFileUploadRequest;
import com.belvinex.tim.TIMClient;
import com.belvinex.tim.manager.TIManager;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.constants.OssPaths;
import app.core.Navigator;
import app.core.OssClientManager;
import app.core.ServerTimeManager;
import app.model.holder.EmptyEvent;
import app.model.holder.MessageTableHolder;
import app.model.holder.MessageTableListHolder;
import dao.ConversationDao;
import dao.ConversationStore;
import eventbus.EventBusHelper;

/**
 * Outgoing chat traffic over the IM client. Every payload is UTF-8 JSON {"type": ..., "data": ...}:
 * "message" carries an Imessage, "read" an IMReadData, "recall" an IMRecallData. A message row is
 * stored and shown at once with the status it was given; the server's ack turns it to STATUS_SENT,
 * no connection, a refused ack, a timeout or a failed upload to STATUS_FAILED.
 */
public class MessageSender {
    /**
     * MessageReceiver and onSendStatus compare the "type" field against these strings.
     */
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_READ = "read";
    public static final String TYPE_RECALL = "recall";
    /**
     * These statuses are set by this class. Other values only arrive through message.status or the
     * status argument of resend.
     */
    public static final int STATUS_SENT = 0;
    public static final int STATUS_FAILED = 2;
    /**
     * Package-private so MessageReceiver decodes payloads with the same instance.
     */
    static final Gson GSON = new Gson();

    private static MessageSender instance;
    /**
     * A single thread, so uploads run one at a time in the order they were queued.
     */
    private final ExecutorService uploads = Executors.newSingleThreadExecutor();

    public static synchronized MessageSender getInstance() {
        if (instance == null) {
            instance = new MessageSender();
        }
        return instance;
    }

    /** Stores the message in its conversation (message.toAccount), shows it, then delivers it to toUid. */
    public void send(Imessage message, int toUid) {
        // toTable keeps message.status, so the row first appears with the caller's status.
        IMessageTable table = toTable(message);
        table.isSend = true;
        // Server time keeps outgoing rows comparable with received ones, whose sendTime is the IM
        // timestamp.
        table.sendTime = ServerTimeManager.getInstance().currentServerTime();
        table.createTime = table.sendTime;
        store(table, SessionHelper.conversation(message.toAccount));
        List<IMessageTable> list = new ArrayList<>();
        list.add(table);
        // Posted before delivery, so the row shows even if transmit fails right after. A later
        // failure arrives as a MessageTableHolder.
        EventBusHelper.getDefault().post(new MessageTableListHolder(list));
        EventBusHelper.getDefault().post(new EmptyEvent());
        deliver(table, message, toUid);
    }

    /** Sends a stored message again under the same msgId; its row was already re-stamped by the caller. */
    public void resend(IMessageTable table, int status, int toUid) {
        // The row is saved with its new status before delivery. The msgId is unchanged, so the ack
        // finds this row again.
        table.status = status;
        ConversationStore.update(table);
        Imessage message = toMessage(table);
        // toMessage does not carry the recipient, so it is rebuilt from the stored conversation
        // and toUid.
        message.toAccount = table.conversation.getTarget().to_account;
        message.actualToAccount = toUid;
        deliver(table, message, toUid);
    }

    public void sendRecall(IMRecallData data) {
        // Recalls and read receipts create no row, and a null result from transmit is dropped
        // without any status change.
        transmit(data.toAccount, TYPE_RECALL, data);
    }

    public void sendRead(IMReadData data) {
        transmit(data.toUid, TYPE_READ, data);
    }

    /** Ack or timeout of a payload sent by this class. */
    void onSendStatus(byte[] payload, boolean success) {
        JsonObject json = MessageReceiver.parse(payload);
        // Only "message" payloads have a row, so acks for read and recall payloads end here.
        if (json == null || !TYPE_MESSAGE.equals(json.get("type").getAsString())) {
            return;
        }
        // Matches only outgoing rows (isSend true). An ack for an unknown msgId does nothing.
        IMessageTable table = MessageReceiver.findByMsgId(GSON.fromJson(json.get("data"), Imessage.class).msgId, true);
        if (table != null) {
            setStatus(table, success ? STATUS_SENT : STATUS_FAILED);
        }
    }

    /**
     * For example, encode("read", data) gives the UTF-8 bytes of {"type":"read","data":{...}}.
     */
    static byte[] encode(String type, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.add("data", GSON.toJsonTree(data));
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Saves the row under the conversation and refreshes the conversation's summary from its newest message. */
    static void store(IMessageTable table, ConversationTable conversation) {
        // Max keeps the conversation time from moving back: with mtime 1000 and a message at 900
        // it stays 1000.
        conversation.mtime = Math.max(conversation.mtime, table.sendTime);
        // Saved first so conversation.id is assigned before the relation is set and the summary is
        // refreshed by that id.
        ConversationDao.save(conversation);
        table.conversation.setTarget(conversation);
        ConversationStore.update(table);
        ConversationDao.updateLastMessage(conversation.id);
    }

    /**
     * Copies field for field. isSend, sendTime, createTime and the conversation link are left for
     * callers to set. A new message field has to be added here and in toMessage.
     */
    static IMessageTable toTable(Imessage m) {
        IMessageTable t = new IMessageTable();
        t.msgId = m.msgId;
        t.msgType = m.msgType;
        t.content = m.content;
        t.status = m.status;
        t.sender_uid = m.sendUid;
        t.stickerId = m.stickerId;
        t.stickerUri = m.stickerUri;
        t.stickerAnimatedUri = m.stickerAnimatedUri;
        t.latitude = m.latitude;
        t.longitude = m.longitude;
        t.addressTitle = m.addressTitle;
        t.address = m.address;
        t.localPath = m.localPath;
        t.fileUrl = m.fileUrl;
        t.imgW = m.imgW;
        t.imgH = m.imgH;
        t.isGif = m.isGif;
        t.fileSize = m.fileSize;
        t.duration = m.duration;
        t.giftTitle = m.giftTitle;
        t.giftUrl = m.giftUrl;
        t.giftPrice = m.giftPrice;
        return t;
    }

    /**
     * The reverse of toTable, without recipient fields, which resend fills in.
     */
    static Imessage toMessage(IMessageTable t) {
        Imessage m = new Imessage();
        m.msgId = t.msgId;
        m.msgType = t.msgType;
        m.content = t.content;
        m.status = t.status;
        m.sendUid = t.sender_uid;
        m.stickerId = t.stickerId;
        m.stickerUri = t.stickerUri;
        m.stickerAnimatedUri = t.stickerAnimatedUri;
        m.latitude = t.latitude;
        m.longitude = t.longitude;
        m.addressTitle = t.addressTitle;
        m.address = t.address;
        m.localPath = t.localPath;
        m.fileUrl = t.fileUrl;
        m.imgW = t.imgW;
        m.imgH = t.imgH;
        m.isGif = t.isGif;
        m.fileSize = t.fileSize;
        m.duration = t.duration;
        m.giftTitle = t.giftTitle;
        m.giftUrl = t.giftUrl;
        m.giftPrice = t.giftPrice;
        return m;
    }

    // Images (1) and voice (2) go to the object store first; the receiver loads fileUrl.
    private void deliver(IMessageTable table, Imessage message, int toUid) {
        // Only type 1 (image) and type 2 (voice) with no fileUrl are uploaded. A resend after a
        // successful upload skips straight to transmit because fileUrl was saved.
        if ((table.msgType == 1 || table.msgType == 2) && TextUtils.isEmpty(table.fileUrl)) {
            uploads.execute(() -> {
                String url = upload(table);
                if (url == null) {
                    setStatus(table, STATUS_FAILED);
                    return;
                }
                // The URL goes into both the saved row and the payload before transmitting, so a
                // failed send can be resent without uploading again.
                table.fileUrl = url;
                message.fileUrl = url;
                ConversationStore.update(table);
                // Runs on the upload thread, so the failure status and its events are posted from
                // there.
                if (transmit(toUid, TYPE_MESSAGE, message) == null) {
                    setStatus(table, STATUS_FAILED);
                }
            });
        } else if (transmit(toUid, TYPE_MESSAGE, message) == null) {
            setStatus(table, STATUS_FAILED);
        }
    }

    // The IM msgId, or null when there is no bound connection.
    private static String transmit(int toUid, String type, Object data) {
        TIMClient client = TIManager.getInstance().getImClient();
        // sendMessage addresses the peer by the decimal uid string.
        return client == null ? null : client.sendMessage(String.valueOf(toUid), encode(type, data));
    }

    private static String upload(IMessageTable table) {
        try {
            OSS oss = OssClientManager.getInstance().getOssClient();
            // Creates the OSS client on first use if none exists yet.
            if (oss == null) {
                OssClientManager.getInstance().initOssClient();
                oss = OssClientManager.getInstance().getOssClient();
            }
            // The folder depends on the message type, and a fresh uuid keeps keys from colliding.
            // The extension comes from localPath, for example "jpg" for a JPEG file.
            String key = OssPaths.buildFileName(table.msgType == 1 ? "v2/im/image/" : "v2/im/voice/", Navigator.getInstance().generateUuid(), FileUtils.getFileExtension(table.localPath));
            // A blocking upload, which is why deliver runs it on the uploads executor. Any
            // exception makes this return null, and the message becomes STATUS_FAILED.
            oss.putObject(new PutObjectRequest(OSSFileUploadRequest.BUCKET_NAME, key, table.localPath));
            // The public object URL is built from the bucket and key. The receiver downloads from
            // it.
            return "https://" + OSSFileUploadRequest.BUCKET_NAME + ".oss-cn-shenzhen.aliyuncs.com/" + key;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void setStatus(IMessageTable table, int status) {
        // Order matters: the row is saved before the conversation summary is rebuilt from it, and
        // listeners are notified last.
        table.status = status;
        ConversationStore.update(table);
        ConversationDao.updateLastMessage(table.conversation.getTargetId());
        EventBusHelper.getDefault().post(new MessageTableHolder(table));
        EventBusHelper.getDefault().post(new EmptyEvent());
    }
}
