package tasks.impl;

import java.util.concurrent.ExecutionException;

import tasks.FailureListener;
import tasks.OnCanceledListener;
import tasks.OnSuccessListener;

/**
 * Counts the outcomes of a group of tasks and completes the combined task when all have finished:
 * failed if any failed, else cancelled if any was cancelled, else successful with a null result.
 */
@SuppressWarnings("rawtypes")
public final class AllCompletionListener implements OnSuccessListener, FailureListener, OnCanceledListener {

    public final Object lock = new Object();
    public final int total;
    public final TaskImpl<Void> allCompleted;
    public int finished;
    public int failed;
    public boolean cancelled;
    public Exception lastException;

    public AllCompletionListener(int total, TaskImpl<Void> allCompleted) {
        this.total = total;
        this.allCompleted = allCompleted;
    }

    @Override
    public void onSuccess(Object result) {
        synchronized (lock) {
            finished++;
            checkDone();
        }
    }

    @Override
    public void onFailure(Exception e) {
        synchronized (lock) {
            finished++;
            failed++;
            lastException = e;
            checkDone();
        }
    }

    @Override
    public void onCanceled() {
        synchronized (lock) {
            finished++;
            cancelled = true;
            checkDone();
        }
    }

    private void checkDone() {
        if (finished < total) {
            return;
        }
        if (failed > 0) {
            allCompleted.setException(new ExecutionException(failed + " out of " + total + " underlying tasks failed", lastException));
        } else if (cancelled) {
            allCompleted.trySetCancelled();
        } else {
            allCompleted.setResult(null);
        }
    }
}
