// Stand-in for Play services' Task under the names the files use; it hands on to the real task.
package tasks;

import com.google.android.gms.tasks.Task;

public final class PendingTask {
    private final Task<?> task;

    public PendingTask(Task<?> task) {
        this.task = task;
    }

    public boolean succeeded() {
        return task.isSuccessful();
    }

    public Object resultValue() {
        return task.getResult();
    }

    public Exception failure() {
        return task.getException();
    }
}
