/*
 * Adapts an OnSuccessListener to a completion callback. When the task succeeded, it hands the
 * result to the listener on the given executor. cancel() clears the listener under the shared
 * lock, which stops any delivery that has not yet started.
 */
package tasks.impl;

import java.util.concurrent.Executor;

import tasks.CompleteListener;
import tasks.OnSuccessListener;
import tasks.Task;

public final class SuccessListenerWrapper<TResult> implements CompleteListener<TResult> {

    public final Object lock = new Object();

    public OnSuccessListener<TResult> listener;

    public Executor executor;

    public SuccessListenerWrapper(Executor executor, OnSuccessListener<TResult> onSuccessListener) {
        this.listener = onSuccessListener;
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
        // Only a successful task reaches the listener.
        if (!task.isSuccessful()) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                // The listener is read under the lock when the posted work runs, not when it is
                // posted. A cancel between posting and running therefore suppresses the call, and
                // a cancel made during the call waits until the call ends.
                synchronized (lock) {
                    if (listener != null) {
                        listener.onSuccess(task.getResult());
                    }
                }
            }
        });
    }
}
