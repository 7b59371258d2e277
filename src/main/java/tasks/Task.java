/*
 * Declares the consumer side of a one-shot task: state queries, reading the result or exception,
 * registering listeners and chaining follow-up tasks. Each add method returns a Task of the same
 * result type, so calls can be chained. Each listener kind comes in three overloads that differ
 * only in where it runs or how long it stays registered. Chaining takes three forms, chosen by the
 * continuation's type: continueWith maps the finished task to a value, continueWithTask maps it to
 * another task, and onSuccessTask receives only the result.
 */
package tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

/**
 * An asynchronous operation that completes once: with a result, with an exception, or cancelled.
 * Listeners added without an executor run on TaskExecutors.defaultExecutor(); those added with
 * an Activity are dropped when it is destroyed.
 */
public abstract class Task<TResult> {

    /**
     * SuccessListenerWrapper checks isSuccessful before it calls getResult, so success must not be
     * reported until the result can be read.
     */
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract <X extends Throwable> TResult getResultThrowException(Class<X> exceptionType) throws X;

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<TResult> listener);

    /**
     * AllCompletionListener implements the success, failure and cancel listener types, so one
     * instance can be added through all three families to count each task's outcome.
     */
    public abstract Task<TResult> addOnFailureListener(FailureListener listener);

    public abstract Task<TResult> addOnFailureListener(Activity activity, FailureListener listener);

    public abstract Task<TResult> addOnFailureListener(Executor executor, FailureListener listener);

    public abstract Task<TResult> addOnCanceledListener(OnCanceledListener listener);

    public abstract Task<TResult> addOnCanceledListener(Activity activity, OnCanceledListener listener);

    public abstract Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener);

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener);

    public abstract <TContinuationResult> Task<TContinuationResult> continueWith(Continuation<TResult, TContinuationResult> continuation);

    public abstract <TContinuationResult> Task<TContinuationResult> continueWith(Executor executor, Continuation<TResult, TContinuationResult> continuation);

    /**
     * The continuation returns a Task rather than a value, and the returned Task stands for that
     * inner task's outcome.
     */
    public abstract <TContinuationResult> Task<TContinuationResult> continueWithTask(Continuation<TResult, Task<TContinuationResult>> continuation);

    public abstract <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, Continuation<TResult, Task<TContinuationResult>> continuation);

    /**
     * Unlike continueWithTask, the continuation here gets the result rather than the task, and it
     * returns the next Task.
     */
    public abstract <TContinuationResult> Task<TContinuationResult> onSuccessTask(SuccessContinuation<TResult, TContinuationResult> continuation);

    public abstract <TContinuationResult> Task<TContinuationResult> onSuccessTask(Executor executor, SuccessContinuation<TResult, TContinuationResult> continuation);
}
