/*
 * Relays upload callbacks from one shared dispatcher to every registered ChatEventListener, in
 * registration order. The instance and the listener list are both static, and the list is created
 * only inside the first getInstance call.
 */
package app.event;

import java.util.ArrayList;
import java.util.List;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.ClientException;

public class ChatEventDispatcher implements ChatEventListener {

    public static ChatEventDispatcher instance;

    public static List<ChatEventListener> listeners;

    public synchronized static ChatEventDispatcher getInstance() {
        if (instance == null) {
            instance = new ChatEventDispatcher();
            listeners = new ArrayList<>();
        }
        return instance;
    }

    public void addListener(ChatEventListener listener) {
        // Before the first getInstance call the list is null, so the listener is silently dropped.
        if (listeners == null) {
            return;
        }
        // Duplicates are skipped by equals, so each listener is called once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ChatEventListener listener) {
        // Removing a listener that was never added leaves the list unchanged.
        if (listeners != null && listeners.size() > 0) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        if (listeners != null && listeners.size() > 0) {
            // The loop walks the live list, so a listener must not add or remove listeners from
            // inside a callback.
            for (ChatEventListener listener : listeners) {
                listener.onSuccess(request, result);
            }
        }

    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        if (listeners != null && listeners.size() > 0) {
            for (ChatEventListener listener : listeners) {
                listener.onFailure(request, clientException, serviceException);
            }
        }
    }

    @Override
    public void onProgress(PutObjectRequest request, long current, long total) {
        if (listeners != null && listeners.size() > 0) {
            for (ChatEventListener listener : listeners) {
                listener.onProgress(request, current, total);
            }
        }
    }
}
