// Stands in for play-services-location's zzea (renamed): passes a task's outcome to a
// TaskCompletionSource.
package h7;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class p_2 implements OnCompleteListener<Object> {
    private final TaskCompletionSource<Object> target;

    public p_2(TaskCompletionSource<Object> target) {
        this.target = target;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (task.isSuccessful()) {
            target.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            target.trySetException(task.getException());
        }
    }
}
