/*
 * Keeps runnables registered before completion in a list and runs any registered after completion
 * at once on the caller's thread; register returns the gate so calls can chain.
 */
package tasks.impl;

import java.util.ArrayList;
import java.util.List;

import tasks.ListenerSource;

public final class CompletionGate extends ListenerSource {

    public final List<Runnable> pendingListeners = new ArrayList<Runnable>();

    public final Object lock = new Object();

    public boolean completed = false;

    @Override
    public final boolean isCompleted() {
        return completed;
    }

    @Override
    public final ListenerSource register(Runnable runnable) {
        synchronized (lock) {
            if (completed) {
                runnable.run();
            } else {
                pendingListeners.add(runnable);
            }
            return this;
        }
    }

}
