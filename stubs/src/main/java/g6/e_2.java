// Stands in for com.google.android.gms.cloudmessaging.zzx (renamed): a reply that still asks for
// the messenger ("google.messenger") gives null, any other the reply.
package g6;

import android.os.Bundle;

public final class e_2 implements h7.d_2 {
    public static final e_2 n = new e_2();

    @Override
    public h7.q_2 o(Object result) {
        Bundle reply = (Bundle) result;
        return g3.b_2.g(reply != null && reply.containsKey("google.messenger") ? null : reply);
    }
}
