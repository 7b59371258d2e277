package app.event;

import message.ChatMessage;
import message.MessageElement;

import send.SendStatus;
import send.SendTarget;

/**
 * Callbacks for incoming messages, send results and transfer progress of one message.
 */
public interface ChatEventListener {

    void onReceive(final ChatMessage msg, final MessageElement element);

    void onSend(final ChatMessage msg, final SendTarget target, final SendStatus status);

    void onProgress(final ChatMessage msg, final long current, final long total);
}
