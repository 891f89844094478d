// Stands in for com.google.android.gms.cloudmessaging.zzx (renamed): a reply that still asks for
// the messenger ("google.messenger") gives null, any other the reply.
package g6;

import android.os.Bundle;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class e_2 implements SuccessContinuation<Object, Object> {
    public static final e_2 n = new e_2();

    @Override
    public Task<Object> then(Object result) {
        Bundle reply = (Bundle) result;
        return Tasks.forResult(reply != null && reply.containsKey("google.messenger") ? null : reply);
    }
}
