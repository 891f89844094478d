// Stands in for play-services-location's zzdj, the IStatusCallback stub (renamed): a binder holding its arguments.
package x6;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class d_2 extends Binder {
    public final Object a;
    public final TaskCompletionSource<Object> b;

    public d_2(Object a, TaskCompletionSource<Object> b) {
        this.a = a;
        this.b = b;
    }
}
