// Stands in for com.google.android.gms.cloudmessaging.Rpc (renamed): a = send a request; the reply
// comes from the transport given (the Play services peer).
package g6;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.function.Function;

public final class c_2 {
    private final Function<Bundle, Bundle> transport;

    public c_2(Function<Bundle, Bundle> transport) {
        this.transport = transport;
    }

    public Task<Object> a(Bundle request) {
        return Tasks.forResult(transport.apply(request));
    }
}
