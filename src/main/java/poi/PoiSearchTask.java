/*
 * Each execute call starts a new thread that runs the blocking search. It then posts the result,
 * or the exception's message, to the main thread. cancel only suppresses the callback; the network
 * call still runs to its end.
 */
package poi;

import android.os.Handler;
import android.os.Looper;

import com.belvinex.jiaoyou.model.PoiModel;

import java.util.List;

/** Runs one PoiSearch off the main thread and reports to the callback unless cancelled first. */
public class PoiSearchTask {
    final PoiSearch.Query query;
    final PoiSearch search;
    final PoiSearchCallback callback;
    volatile boolean cancelled;

    public PoiSearchTask(PoiSearch.Query query, PoiSearch search, PoiSearchCallback callback) {
        this.query = query;
        this.search = search;
        this.callback = callback;
    }

    public void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<PoiModel> result = search.search(query);
                main.post(() -> { if (!cancelled) callback.onResult(result); });
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null", so onError never
                // receives null.
                String msg = String.valueOf(e.getMessage());
                main.post(() -> { if (!cancelled) callback.onError(msg); });
            }
        }).start();
    }

    public void cancel() {
        cancelled = true;
    }
}
