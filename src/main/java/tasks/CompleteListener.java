package tasks;

/** A listener registered on a task; cancel() stops it from being called. */
public interface CompleteListener<TResult> {
    void onComplete(Task<TResult> task);

    void cancel();
}
