/*
 * Forwards every completion, whatever its outcome, to an OnCompleteListener by posting the call to
 * the given executor; cancel detaches the listener, and a queued run that then sees null does
 * nothing.
 */
package tasks.impl;

import java.util.concurrent.Executor;

import tasks.CompleteListener;
import tasks.OnCompleteListener;
import tasks.Task;

public final class CompleteListenerWrapper<TResult> implements CompleteListener<TResult> {

    public final Object lock = new Object();

    public OnCompleteListener<TResult> listener;

    public Executor executor;

    public CompleteListenerWrapper(Executor executor, OnCompleteListener<TResult> onCompleteListener) {
        this.listener = onCompleteListener;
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
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                // The listener is read and invoked under the lock, so cancel waits until a running
                // callback returns, and every later run skips it.
                synchronized (lock) {
                    if (listener != null) {
                        listener.onComplete(task);
                    }
                }

            }
        });
    }

}
