// Stands in for play-services-location's zzdd, the registration callback (renamed): a binder holding its arguments.
package x6;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class c_2 extends Binder {
    public final TaskCompletionSource<Object> a;
    public final g_2 b;

    public c_2(TaskCompletionSource<Object> a, g_2 b) {
        this.a = a;
        this.b = b;
    }
}
