/*
 * Builds and combines tasks: whenAll registers one shared AllCompletionListener on every input and
 * returns a Void task, and whenAllTasks and whenAllSuccess chain a continuation on that joined
 * task to return either the inputs or their results in collection order. Ready-made tasks come
 * from TaskCompletionSource, either already holding a value or settled later by a Callable posted
 * to an executor.
 */
package tasks.impl;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import tasks.Continuation;
import tasks.FailureListener;
import tasks.OnCanceledListener;
import tasks.OnSuccessListener;
import tasks.Task;
import tasks.TaskCompletionSource;
import tasks.TaskExecutors;

public final class TaskUtils {
    /**
     * 任务成功完成时，获取任务结果，否则抛ExecutionException
     *
     * @param task tasks
     * @return 任务结果
     * @throws ExecutionException 任务未成功完成时，抛ExecutionException
     */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException {
        // Canceled tasks also land in the else branch; for a TaskImpl the exception is then null,
        // so the ExecutionException has no cause.
        if (task.isSuccessful()) {
            return task.getResult();
        } else {
            throw new ExecutionException(task.getException());
        }
    }

    /**
     * 创建一个已完成且结果为result的任务
     *
     * @return {@link Task}
     */
    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskCompletionSource<TResult> taskCompletionSource = new TaskCompletionSource<TResult>();
        taskCompletionSource.setResult(result);
        return taskCompletionSource.getTask();
    }

    /**
     * 任务完成（成功、失败或者被取消），则返回完成后的任务集合
     *
     * @param tasks tasks
     * @return 完成后的任务集合
     */
    public static Task<List<Task<?>>> whenAllTasks(final Collection<? extends Task<?>> tasks) {
        return whenAll(tasks).continueWith(new Continuation<Void, List<Task<?>>>() {
            @Override
            public List<Task<?>> then(Task<Void> task) throws Exception {
                // Runs once the joined task completes without being canceled; the copy holds the
                // input tasks themselves in iteration order, whatever each outcome was.
                List<Task<?>> results = new ArrayList<Task<?>>(tasks.size());
                results.addAll(tasks);
                return results;
            }
        });
    }

    /**
     * 所有tasks任务都成功完成，则返回成功任务的结果集合，
     *
     * @param tasks tasks
     * @return 成功任务的结果集合
     */
    public static <TResult> Task<List<TResult>> whenAllSuccess(final Collection<? extends Task<?>> tasks) {
        return whenAll(tasks).continueWith(new Continuation<Void, List<TResult>>() {
            @Override
            public List<TResult> then(Task<Void> task) throws Exception {
                List<TResult> results = new java.util.ArrayList<TResult>();
                // For a TaskImpl input, getResult rethrows a failure wrapped in RuntimeException,
                // which continueWith turns into the returned task's failure; inputs succeeding
                // with 1 and 2 yield [1, 2].
                for (Task<?> task1 : tasks) {
                    @SuppressWarnings("unchecked")
                    TResult result = (TResult) task1.getResult();
                    results.add(result);
                }
                return results;
            }
        });
    }

    /**
     * 检查当前线程，如果线程为主线程，就抛IllegalStateException异常
     *
     * @param errorMessage errorMessage
     */
    public static void assertNotOnMainThread(String errorMessage) {
        // myLooper is null on a thread without a Looper, which never equals the main looper, so
        // such threads pass.
        Looper looper = Looper.myLooper();
        if (looper == Looper.getMainLooper()) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * 为每个任务注册成功、失败和取消监听，汇总到一个任务
     *
     * @param tasks tasks
     * @return task
     */
    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        // An empty collection yields an already-successful task with a null result.
        if (tasks.isEmpty()) {
            return TaskUtils.forResult(null);
        }

        // Every element is null-checked before any listener is attached, so a null element throws
        // without leaving listeners on earlier tasks.
        for (Task<?> task : tasks) {
            Objects.requireNonNull(task, "task can not is null");
        }

        TaskImpl<Void> allCompleted = new TaskImpl<Void>();
        AllCompletionListener completionListener = new AllCompletionListener(tasks.size(), allCompleted);
        for (Task<?> task : tasks) {
            task.addOnSuccessListener(TaskExecutors.internalExecutor(), completionListener);
            task.addOnFailureListener(TaskExecutors.internalExecutor(), completionListener);
            task.addOnCanceledListener(TaskExecutors.internalExecutor(), completionListener);
        }
        return allCompleted;
    }

    /**
     * Counts its single-count latch down on success, failure or cancellation alike, so a thread
     * awaiting the latch resumes however the task ends.
     */
    public static final class BlockingWaiter<TResult> implements OnSuccessListener<TResult>,
            FailureListener, OnCanceledListener {

        // 线程同步工具类
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onCanceled() {
            latch.countDown();
        }

        @Override
        public final void onFailure(Exception e) {
            latch.countDown();
        }

        @Override
        public final void onSuccess(TResult result) {
            latch.countDown();
        }
    }

    public final <TResult> Task<TResult> call(final Executor executor, final Callable<TResult> callable) {
        final TaskCompletionSource<TResult> source = new TaskCompletionSource<TResult>();
        // execute itself may throw, for example RejectedExecutionException; that is caught below
        // and fails the task instead of reaching the caller.
        try {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        source.setResult(callable.call());
                    } catch (Exception e) {
                        source.setException(e);
                    }
                }
            });
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

}
