package tasks;

import tasks.impl.TaskImpl;

/** The producer side of a Task: completes it once with a result, an exception or cancellation. */
public class TaskCompletionSource<TResult> {

    private final TaskImpl<TResult> task = new TaskImpl<TResult>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }

    public boolean trySetCancelled() {
        return task.trySetCancelled();
    }
}
