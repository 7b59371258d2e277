package ui;

/** A running job held on a TaskStack; dispose() stops it and frees what it holds. */
public interface Task<T> {

    void dispose();
}
