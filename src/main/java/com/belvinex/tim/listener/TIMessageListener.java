/*
 * Callbacks through which the manager delivers incoming one-to-one and group messages, offline
 * batches as whole lists, and the outcome of each message this client sent.
 */
package com.belvinex.tim.listener;

import com.belvinex.tim.model.TIMGroupMessage;
import com.belvinex.tim.model.TIMMessage;
import com.belvinex.tim.model.enums.TIMSendStatus;

import java.util.List;

/**
 * Called on the connection's event loop thread.
 */
public interface TIMessageListener {
    void receiveMessage(TIMMessage message);

    void receiveGroupMessage(TIMGroupMessage message);

    void receiveOfflineMessage(List<TIMMessage> list);

    void receiveOfflineGroupMessage(List<TIMGroupMessage> list);

    void sendMessageStatus(TIMMessage message, TIMSendStatus status, String content);

    void sendGroupMessageStatus(TIMGroupMessage message, TIMSendStatus status, String content);
}
