package eventbus;

import org.greenrobot.eventbus.EventBus;

/** The app's one event bus: the EventBus default instance. */
public final class EventBusHelper {

    private EventBusHelper() {
    }

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
