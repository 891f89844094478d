// Stands in for com.google.android.gms.tasks.TaskCompletionSource (renamed): a = its task,
// c = trySetResult. Hands on to the real class.
package h7;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class j_2 {
    public final TaskCompletionSource<Object> b = new TaskCompletionSource<>();
    public final q_2 a = new q_2(b.getTask());

    public boolean c(Object result) {
        return b.trySetResult(result);
    }
}
