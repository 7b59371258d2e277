/*
 * Supplies the two executors that listeners run on: one that runs work on the main thread and one
 * that runs it inline on whichever thread calls execute.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Where task listeners run: the main thread by default, or directly on the completing thread. */
public final class TaskExecutors {

    private static final Executor MAIN = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // On the main thread the command runs inline, so it finishes before execute returns.
            // From other threads it is posted to the main queue and runs later.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                command.run();
            } else {
                handler.post(command);
            }
        }
    };

    private static final Executor IMMEDIATE = Runnable::run;

    private TaskExecutors() {
    }

    public static Executor defaultExecutor() {
        return MAIN;
    }

    public static Executor internalExecutor() {
        return IMMEDIATE;
    }
}
