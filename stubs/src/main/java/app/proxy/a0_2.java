// Stands in for a merged class (renamed): kind 7 is okhttp3.Request.Builder (m = the url); any other
// kind is the client's okhttp3.Dispatcher (n = the running synchronous calls, g(call) = finished).
package app.proxy;

import java.util.ArrayDeque;

public final class a0_2 {
    public final int k;
    public Object m;
    public Object n;

    public a0_2(int kind) {
        this.k = kind;
        if (kind != 7) {
            this.n = new ArrayDeque<Object>();
        }
    }

    public void g(hd.RealCall call) {
        synchronized (this) {
            if (!((ArrayDeque) n).remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
    }
}
