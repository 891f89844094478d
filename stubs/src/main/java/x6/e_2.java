// Stands in for play-services-location's zzdk, the status callback that completes a task (renamed): a binder holding its arguments.
package x6;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class e_2 extends Binder {
    public final TaskCompletionSource<Object> a;

    public e_2(TaskCompletionSource<Object> a) {
        this.a = a;
    }
}
