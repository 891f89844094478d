// Stands in for a merged class (renamed). As a location CancellationToken: t = onCanceledRequested
// (the listener is kept in b). As core's FontRequestCallback (it extends the real one). As
// CrashlyticsController's send-reports continuation: then resolves unsentReportsHandled.
package e9;

import androidx.core.provider.FontsContractCompat;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class c_2 extends FontsContractCompat.FontRequestCallback implements SuccessContinuation<Object, Object> {
    public final Object a;
    public Object b;

    public c_2() {
        this.a = null;
    }

    public c_2(Object owner) {
        this.a = owner;
    }

    public void t(Object listener) {
        this.b = listener;
    }

    @Override
    public Task<Object> then(Object settings) {
        c8.o_2 controller = (c8.o_2) ((app.tagged.TaggedHolder) a).secondary;
        controller.q.trySetResult(null);
        return Tasks.forResult(null);
    }
}
