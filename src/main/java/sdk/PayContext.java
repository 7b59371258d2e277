package sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Context of one payment-SDK operation. It collects the events BizLogger records for it; the
 * default context serves calls that belong to no operation.
 */
public class PayContext {

    public static final int MAX_EVENTS = 100;

    private static final PayContext DEFAULT = new PayContext();

    public final long createTime = System.currentTimeMillis();
    public final List<String> events = new ArrayList<>();

    public static PayContext getDefault() {
        return DEFAULT;
    }

    public synchronized void addEvent(String event) {
        if (events.size() >= MAX_EVENTS) {
            events.remove(0);
        }
        events.add(event);
    }

    public synchronized List<String> getEvents() {
        return new ArrayList<>(events);
    }
}
