/*
 * Implements a single-assignment task: setResult, setException or trySetCancelled marks it
 * completed once under lock, wakes any thread waiting on lock, and hands the task to each queued
 * CompleteListener. Every listener registration wraps the user callback in an executor-dispatching
 * wrapper and goes through addListener, which queues it while the task is pending or fires it at
 * once after completion. The continuation methods create a fresh TaskImpl, attach listeners to
 * this task, and settle the new task from the continuation's outcome, so chains are built from
 * these same listeners.
 */
package tasks.impl;

import android.app.Activity;

import com.huawei.hmf.tasks.a.g;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import tasks.CompleteListener;
import tasks.Continuation;
import tasks.FailureListener;
import tasks.OnCanceledListener;
import tasks.OnCompleteListener;
import tasks.OnSuccessListener;
import tasks.SuccessContinuation;
import tasks.Task;
import tasks.TaskExecutors;

public final class TaskImpl<TResult> extends Task<TResult> {

    // 对象锁
    public final Object lock = new Object();

    // 是否已完成tasks任务，不要说 成功完成，失败完成,或者被取消完成
    public boolean completed;
    // 是否被取消
    public volatile boolean cancelled;
    // tasks成功完成的结果
    public TResult result;

    // tasks失败完成的异常
    public Exception exception;

    //可完成通知集合
    public List<CompleteListener<TResult>> listeners = new ArrayList<CompleteListener<TResult>>();

    @Override
    public final Task<TResult> addOnFailureListener(FailureListener FailureListener) {
        return addOnFailureListener(TaskExecutors.defaultExecutor(), FailureListener);
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Activity activity, OnCanceledListener onCanceledListener) {
        // Activity overloads always dispatch on the default executor; the wrapper is passed to
        // g.OooO0OO before it is added, and the same order repeats for the complete, failure and
        // success variants.
        CompleteListener<TResult> wrapper
                = new CancelCompleteListener<TResult>(TaskExecutors.defaultExecutor(), onCanceledListener);
        g.OooO0OO(activity, wrapper);
        return this.addListener(wrapper);
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {
        return addListener(new CancelCompleteListener<TResult>(executor, onCanceledListener));
    }

    @Override
    public final Task<TResult> addOnCanceledListener(OnCanceledListener onCanceledListener) {
        return addOnCanceledListener(TaskExecutors.defaultExecutor(), onCanceledListener);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> onCompleteListener) {
        CompleteListener<TResult> wrapper
                = new CompleteListenerWrapper<TResult>(TaskExecutors.defaultExecutor(), onCompleteListener);
        g.OooO0OO(activity, wrapper);
        return this.addListener(wrapper);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> onCompleteListener) {
        return addOnCompleteListener(TaskExecutors.defaultExecutor(), onCompleteListener);
    }

    @Override
    public final Task<TResult> addOnCompleteListener(Executor executor,
                                       OnCompleteListener<TResult> onCompleteListener) {
        return this.addListener(new CompleteListenerWrapper<TResult>(executor, onCompleteListener));
    }

    @Override
    public final Task<TResult> addOnFailureListener(Activity activity, FailureListener failureListener) {
        CompleteListener<TResult> wrapper
                = new FailureListenerWrapper<TResult>(TaskExecutors.defaultExecutor(), failureListener);
        g.OooO0OO(activity, wrapper);
        return this.addListener(wrapper);
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor,
                                       FailureListener failureListener) {
        return addListener(new FailureListenerWrapper<TResult>(executor, failureListener));
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Activity activity,
                                      OnSuccessListener<TResult> onSuccessListener) {
        CompleteListener<TResult> listener
                = new SuccessListenerWrapper<TResult>(TaskExecutors.defaultExecutor(), onSuccessListener);
        g.OooO0OO(activity, listener);
        return this.addListener(listener);
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor,
                                       OnSuccessListener<TResult> onSuccessListener) {
        return addListener(new SuccessListenerWrapper<TResult>(executor, onSuccessListener));
    }

    @Override
    public final Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> onSuccessListener) {
        return addOnSuccessListener(TaskExecutors.defaultExecutor(), onSuccessListener);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult>
    continueWith(Continuation<TResult, TContinuationResult> continuation) {
        return continueWith(TaskExecutors.defaultExecutor(), continuation);
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult>
    continueWith(Executor executor, final Continuation<TResult, TContinuationResult> continuation) {
        final TaskImpl<TContinuationResult> completion = new TaskImpl<TContinuationResult>();
        addOnCompleteListener(executor, new OnCompleteListener<TResult>() {
            @Override
            public final void onComplete(final Task<TResult> task) {
                // A canceled source cancels the new task without calling the continuation; a
                // failed source still reaches continuation.then, which can read task.getException
                // itself.
                if (task.isCanceled()) {
                    completion.trySetCancelled();
                } else {
                    // Anything the continuation throws becomes the new task's failure instead of
                    // propagating out of the listener.
                    try {
                        final TContinuationResult result = continuation.then(task);
                        completion.setResult(result);
                    } catch (Exception e) {
                        completion.setException(e);
                    }
                }
            }
        });
        // Returned at once and still pending; it settles when this task's complete listener runs
        // on the executor.
        return completion;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult>
    continueWithTask(Executor executor,
            final Continuation<TResult, Task<TContinuationResult>> continuation) {
        final TaskImpl<TContinuationResult> completion = new TaskImpl<TContinuationResult>();
        this.addOnCompleteListener(executor, new OnCompleteListener<TResult>() {
            @Override
            public final void onComplete(Task<TResult> task) {
                Task<TContinuationResult> resultTask;
                // Unlike continueWith, the continuation runs even for a canceled source, and the
                // outcome of the task it returns, not the returned task itself, settles
                // completion.
                try {
                    resultTask = continuation.then(task);
                } catch (Exception e) {
                    completion.setException(e);
                    return;
                }

                // A null task cannot be listened to, so completion fails with a
                // NullPointerException carrying this message.
                if (resultTask == null) {
                    completion.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The single-argument overload is used, so on a TaskImpl this inner listener runs
                // on the default executor, not the one passed in; success copies the result,
                // cancel cancels, anything else copies the exception.
                resultTask.addOnCompleteListener(new OnCompleteListener<TContinuationResult>() {
                    @Override
                    public final void onComplete(Task<TContinuationResult> continuationResultTask) {
                        if (continuationResultTask.isSuccessful()) {
                            completion.setResult(continuationResultTask.getResult());
                        } else if (continuationResultTask.isCanceled()) {
                            completion.trySetCancelled();
                        } else {
                            completion.setException(continuationResultTask.getException());
                        }
                    }
                });
            }
        });
        return completion;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult>
    continueWithTask(Continuation<TResult, Task<TContinuationResult>> continuation) {
        return continueWithTask(TaskExecutors.defaultExecutor(), continuation);
    }

    @Override
    public final TResult getResult() {
        synchronized (lock) {
            // A failed task wraps its exception in RuntimeException; a pending or canceled task
            // returns the stored result, which is null unless setResult ran.
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final <X extends Throwable> TResult
    getResultThrowException(Class<X> exceptionType) throws X {
        synchronized (lock) {
            // Example: with IOException.class and a stored IOException, that IOException is thrown
            // as is; a stored IllegalStateException falls through and is wrapped in
            // RuntimeException. A null exceptionType goes straight to wrapping, and isInstance of
            // a null exception is false.
            if ((exceptionType != null) && (exceptionType.isInstance(exception))) {
                throw exceptionType.cast(exception);
            }
            if (this.exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult>
    onSuccessTask(SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        return onSuccessTask(TaskExecutors.defaultExecutor(), successContinuation);
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return this.completed;
        }
    }

    @Override
    public final boolean isCanceled() {
        // Read without the lock; the field is volatile, so a cancel set by trySetCancelled on
        // another thread is visible here.
        return cancelled;
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // A canceled task is completed but not successful, and success also requires that no
            // exception was stored.
            return (completed) && (!isCanceled()) && (exception == null);
        }
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult>
    onSuccessTask(Executor executor,
            final SuccessContinuation<TResult, TContinuationResult> successContinuation) {
        final TaskImpl<TContinuationResult> completion = new TaskImpl<TContinuationResult>();

        // Three listeners settle completion together: the success listener runs
        // successContinuation, while this task's failure and cancellation are copied straight
        // across to completion.
        this.addOnSuccessListener(executor, new OnSuccessListener<TResult>() {
            @Override
            public final void onSuccess(TResult result) {
                Task<TContinuationResult> resultTask;
                try {
                    resultTask = successContinuation.then(result);
                } catch (Exception e) {
                    completion.setException(e);
                    return;
                }
                // As in continueWithTask, a null task fails completion with its own message.
                if (resultTask == null) {
                    completion.setException(new NullPointerException("SuccessContinuation returned null"));
                    return;
                }
                resultTask.addOnCompleteListener(new OnCompleteListener<TContinuationResult>() {
                    @Override
                    public final void onComplete(Task<TContinuationResult> continuationResultTask) {
                        if (continuationResultTask.isSuccessful()) {
                            completion.setResult(continuationResultTask.getResult());
                        } else if (continuationResultTask.isCanceled()) {
                            completion.trySetCancelled();
                        } else {
                            completion.setException(continuationResultTask.getException());
                        }
                    }
                });
            }
        });
        // The failure and cancel listeners use the default executor, not the executor argument.
        this.addOnFailureListener(new FailureListener() {
            @Override
            public final void onFailure(Exception e) {
                completion.setException(e);
            }
        });
        this.addOnCanceledListener(new OnCanceledListener() {
            @Override
            public final void onCanceled() {
                completion.trySetCancelled();
            }
        });
        return completion;
    }

    public final void setException(Exception exception) {
        synchronized (lock) {
            // The first completion wins: once completed, later setException, setResult or
            // trySetCancelled calls return without changing state, so setResult(5) after
            // setException(e) leaves the task failed.
            if (completed) {
                return;
            }
            completed = true;
            this.exception = exception;
            // Both steps run while the lock is held, so no listener can be added between marking
            // the task completed and draining the list.
            lock.notifyAll();
            notifyListeners();
        }
    }

    public final Task<TResult> addListener(CompleteListener<TResult> completeListener) {
        boolean completed;
        synchronized (lock) {
            // The completion check and the add share one lock hold, so a listener is either queued
            // before notifyListeners drains the list or sees completed and is invoked below; it
            // cannot fall between the two.
            completed = isComplete();
            if (!completed) {
                listeners.add(completeListener);
            }
        }
        // The immediate call happens outside the lock.
        if (completed) {
            completeListener.onComplete(this);
        }
        return this;
    }

    public final void setResult(TResult result) {
        synchronized (lock) {
            if (completed) {
                return;
            }
            completed = true;
            // A null value is stored as well and still counts as success.
            this.result = result;
            lock.notifyAll();
            notifyListeners();
        }
    }

    public final void notifyListeners() {
        synchronized (lock) {
            // Entered with the lock held by the three completion methods; each listener gets this
            // task in registration order, runtime exceptions pass through unchanged and others are
            // wrapped.
            for (CompleteListener<TResult> completeListener : listeners) {
                try {
                    completeListener.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // The list is dropped after draining; addListener checks completed first and never
            // touches it afterwards, and completion happens at most once.
            listeners = null;
        }
    }

    /**
     * @return tasks取消后，的一个完成标志
     */
    public final boolean trySetCancelled() {
        synchronized (lock) {
            if (completed) {
                // Returns false and changes nothing if the task already completed by any path, so
                // a failed or succeeded task never turns canceled.
                return false;
            }
            completed = true;
            // Both flags are set, so afterwards isComplete reports true and isSuccessful false.
            cancelled = true;
            lock.notifyAll();
            notifyListeners();
            return true;
        }
    }

}
