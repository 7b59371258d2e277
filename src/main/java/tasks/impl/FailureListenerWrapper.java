/*
 * Passes a task's exception to a FailureListener only when the task ended neither successfully nor
 * canceled, posting the call to the given executor; cancel detaches the listener so queued runs
 * skip it.
 */
package tasks.impl;

import java.util.concurrent.Executor;

import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.Task;

public final class FailureListenerWrapper<TResult> implements CompleteListener<TResult> {

    public final Object lock = new Object();

    public FailureListener listener;

    public Executor executor;

    public FailureListenerWrapper(Executor executor, FailureListener failureListener) {
        this.listener = failureListener;
        this.executor = executor;
    }

    @Override
    public final void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // Cancellation is checked separately because in TaskImpl a canceled task is not successful
        // yet holds no exception, so without this check onFailure would receive null.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                synchronized (lock) {
                    if (listener != null) {
                        listener.onFailure(task.getException());
                    }
                }

            }
        });
    }

}
