// Stand-in for Play services' TaskCompletionSource with trySetFailure for trySetException; the
// real class does the work.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskSource extends TaskCompletionSource<Object> {
    public boolean trySetFailure(Exception e) {
        return trySetException(e);
    }
}
