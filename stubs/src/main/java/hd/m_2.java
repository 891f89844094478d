// Stands in for okhttp3.internal.connection.RealCall (renamed): s timeout early exit, n timeout,
// A exchange, u/v request/response body open, w/x socket sink/source open; f = messageDone
// (when every side is done the exchange is released and done is set); c = cancel (the call is
// marked canceled; a canceled call gives no response). As a synchronous call: k the client, o
// executed, p the call-stack trace, n.h() enters the timeout, e() runs the request on the real
// client (the interceptor chain).
package hd;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class m_2 {
    public boolean s;
    public final Timeout n = new Timeout();
    public Object A;
    public boolean u;
    public boolean v;
    public boolean w;
    public boolean x;
    public boolean done;
    public volatile boolean canceled;

    public void c() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    private volatile okhttp3.Call call;
    public dd.s_2 k;
    public aa.f_2 request;
    public final AtomicBoolean o = new AtomicBoolean();
    public Object p;

    public m_2() {
    }

    public m_2(dd.s_2 client, aa.f_2 request) {
        this.k = client;
        this.request = request;
    }

    public dd.v_2 e() throws IOException {
        call = k.b.newCall(request.a);
        if (canceled) {
            call.cancel();
        }
        return new dd.v_2(call.execute());
    }

    public IOException f(Object exchange, boolean requestDone, boolean responseDone, boolean sinkDone, boolean sourceDone, IOException e) {
        if (exchange != A) {
            return e;
        }
        boolean allDone = false;
        synchronized (this) {
            if ((requestDone && u) || (responseDone && v) || (sinkDone && w) || (sourceDone && x)) {
                if (requestDone) {
                    u = false;
                }
                if (responseDone) {
                    v = false;
                }
                if (sinkDone) {
                    w = false;
                }
                if (sourceDone) {
                    x = false;
                }
                allDone = !u && !v && !w && !x;
            }
        }
        if (allDone) {
            A = null;
            done = true;
        }
        return e;
    }

    /** The call's timeout: h() = enter, i() = exit, true when it had timed out. */
    public static final class Timeout {
        public boolean timedOut;
        public boolean entered;

        public void h() {
            entered = true;
        }

        public boolean i() {
            return timedOut;
        }
    }
}
