package tasks;

/** Something listeners wait on; a listener registered after completion runs at once. */
public abstract class ListenerSource {

    public abstract boolean isCompleted();

    public abstract ListenerSource register(Runnable runnable);
}
