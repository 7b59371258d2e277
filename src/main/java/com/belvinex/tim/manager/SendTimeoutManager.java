/*
 * Keeps each awaited body in two structures: a ConcurrentHashMap keyed by message id and a
 * DelayQueue that orders the same items by expiry. add puts an item into both, remove takes it out
 * of both when the server acks, and the watcher thread takes expired items from the queue and
 * reports TIMEOUT only if the map still holds that exact item. init must run for timeouts to be
 * reported at all; without it, items wait until they are acked.
 */
package com.belvinex.tim.manager;

import com.belvinex.tim.model.ItemDelayed;
import com.belvinex.tim.model.enums.TIMSendStatus;
import com.belvinex.tim.proto.SendBodyProto;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.DelayQueue;

/**
 * Tracks sent bodies until the server acks them; a body with no ack within TIMEOUT_SECONDS is
 * reported as TIMEOUT by a daemon watcher thread.
 */
public class SendTimeoutManager {
    public static final long TIMEOUT_SECONDS = 30;

    private static SendTimeoutManager sInstance;
    private final DelayQueue<ItemDelayed<SendBodyProto.SendBody>> queue = new DelayQueue<>();
    /**
     * The map is what decides whether an item is still pending; the queue only decides when it
     * expires.
     */
    private final Map<String, ItemDelayed<SendBodyProto.SendBody>> pending = new ConcurrentHashMap<>();
    private Thread watcher;

    public static synchronized SendTimeoutManager getInstance() {
        if (sInstance == null) {
            sInstance = new SendTimeoutManager();
        }
        return sInstance;
    }

    /** Starts the watcher once; later calls do nothing. */
    public synchronized void init() {
        if (watcher != null) {
            return;
        }
        watcher = new Thread(this::watch, "tim-send-timeout");
        watcher.setDaemon(true);
        watcher.start();
    }

    public void add(SendBodyProto.SendBody sendBody) {
        String msgId = msgId(sendBody);
        // Bodies other than messages, group messages and commands, and those with an empty id, are
        // never tracked and never time out.
        if (msgId.isEmpty()) {
            return;
        }
        ItemDelayed<SendBodyProto.SendBody> item = new ItemDelayed<>(msgId, TIMEOUT_SECONDS, sendBody);
        // A repeated msgId replaces the map entry; the older item stays queued, but at its expiry
        // it no longer matches and is skipped.
        pending.put(msgId, item);
        queue.put(item);
    }

    /** Stops tracking msgId; returns the body sent under it, or null if unknown or timed out. */
    public SendBodyProto.SendBody remove(String msgId) {
        ItemDelayed<SendBodyProto.SendBody> item = pending.remove(msgId);
        if (item == null) {
            return null;
        }
        // DelayQueue.remove finds the item by equals and drops it before it can expire.
        queue.remove(item);
        return item.getData();
    }

    private void watch() {
        while (true) {
            try {
                // take blocks until the head item's delay has elapsed.
                ItemDelayed<SendBodyProto.SendBody> item = queue.take();
                // The two-argument remove succeeds only while the id still maps to this item, so
                // an ack that removed it first suppresses the TIMEOUT.
                if (pending.remove(item.getDataId(), item)) {
                    TIManager.getInstance().notifySendStatus(item.getData(), TIMSendStatus.TIMEOUT, "timeout");
                }
            } catch (InterruptedException e) {
                // An interrupt is the only exit; any other failure, including one thrown from
                // listener code, is printed and the loop continues.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    static String msgId(SendBodyProto.SendBody body) {
        switch (body.getDataListCase()) {
            case SEND_MESSAGE:
                return body.getSendMessage().getMsgId();
            case SEND_GROUP_MESSAGE:
                return body.getSendGroupMessage().getMsgId();
            case SEND_COMMAND:
                return body.getSendCommand().getMsgId();
            default:
                return "";
        }
    }
}
