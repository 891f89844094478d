// Stands in for a merged class (renamed): kind 7 is okhttp3.Request.Builder (its url); any other kind
// is the client's okhttp3.Dispatcher (its runningSyncCalls, finished(call)).
package app.proxy;

import java.util.ArrayDeque;

public final class a0_2 {
    public final int k;
    public Object url;
    public Object runningSyncCalls;

    public a0_2(int kind) {
        this.k = kind;
        if (kind != 7) {
            this.runningSyncCalls = new ArrayDeque<Object>();
        }
    }

    public void finished(hd.RealCall call) {
        synchronized (this) {
            if (!((ArrayDeque) runningSyncCalls).remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
    }
}
