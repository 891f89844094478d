// Stands in for com.google.android.gms.cloudmessaging.Rpc (renamed): a = send a request; the reply
// comes from the transport given (the Play services peer).
package g6;

import android.os.Bundle;

import java.util.function.Function;

public final class c_2 {
    private final Function<Bundle, Bundle> transport;

    public c_2(Function<Bundle, Bundle> transport) {
        this.transport = transport;
    }

    public h7.q_2 a(Bundle request) {
        return g3.b_2.g(transport.apply(request));
    }
}
