/*
 * Adapts an OnCanceledListener to the completion callback a task fires: only a canceled task
 * triggers it, and the user callback runs on the supplied executor rather than on the thread that
 * completed the task.
 */
package tasks.impl;

import java.util.concurrent.Executor;

import tasks.CompleteListener;
import tasks.OnCanceledListener;
import tasks.Task;

public final class CancelCompleteListener<TResult> implements CompleteListener<TResult> {

    public final Object lock = new Object();

    public OnCanceledListener listener;

    public Executor executor;

    public CancelCompleteListener(Executor executor, OnCanceledListener onCanceledListener) {
        this.listener = onCanceledListener;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        // Nulling under the same lock the posted runnable uses means a callback already queued on
        // the executor finds null and is skipped, so cancel still holds after dispatch.
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        if (task.isCanceled()) {
            executor.execute(new Runnable() {
                @Override
                public final void run() {
                    synchronized (lock) {
                        if (listener != null) {
                            listener.onCanceled();
                        }
                    }

                }
            });
        }
    }

}
