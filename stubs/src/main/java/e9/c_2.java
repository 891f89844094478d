// Stands in for a merged class (renamed). As a location CancellationToken: t = onCanceledRequested
// (the listener is kept in b). As core's FontRequestCallback (it extends the real one). As
// CrashlyticsController's send-reports continuation: o resolves unsentReportsHandled.
package e9;

import androidx.core.provider.FontsContractCompat;

public class c_2 extends FontsContractCompat.FontRequestCallback implements h7.d_2 {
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
    public h7.q_2 o(Object settings) {
        c8.o_2 controller = (c8.o_2) ((app.tagged.TaggedHolder) a).secondary;
        controller.q.c(null);
        return g3.b_2.g(null);
    }
}
