package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Play services' TaskCompletionSource under the shrunk name (the files use it
 * without a type argument): it is the real class, with complete (the shrunk trySetResult) and
 * trySetFailure (trySetException) handing on to it.
 */
public class TaskSource extends TaskCompletionSource<Object> {
    public boolean complete(Object result) {
        return trySetResult(result);
    }

    public boolean trySetFailure(Exception e) {
        return trySetException(e);
    }
}
