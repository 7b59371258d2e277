/*
 * Holds tasks in last-in-first-out order and disposes all of them when cleared.
 */
package ui;

import java.util.Stack;

public class TaskStack {
    public Stack<Task> stack = new Stack<>();

    public void clearAll() {
        if (isEmpty()) {
            return;
        }
        // Goes from bottom to top, disposing each task before the stack is emptied.
        for (Task task : this.stack) {
            task.dispose();
        }
        this.stack.clear();
    }

    public void push(Task task) {
        this.stack.push(task);
    }

    public boolean isEmpty() {
        return this.stack.isEmpty();
    }

    /**
     * Throws EmptyStackException when the stack is empty, so check isEmpty first.
     */
    public Task pop() {
        return this.stack.pop();
    }
}
