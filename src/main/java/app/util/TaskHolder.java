package app.util;

/**
 * Holds the state of a cancellable request (a CancellableTask) for the dialog that started it.
 */
public final class TaskHolder {
    public final Object task;

    public TaskHolder(Object task) {
        this.task = task;
    }
}
