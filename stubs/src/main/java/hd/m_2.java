// Stands in for okhttp3.internal.connection.RealCall (renamed): s timeout early exit, n timeout,
// A exchange, u/v request/response body open, w/x socket sink/source open; f = messageDone
// (when every side is done the exchange is released and done is set); c = cancel (the call is
// marked canceled; a canceled call gives no response).
package hd;

import java.io.IOException;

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

    /** The call's timeout: i() = exit, true when it had timed out. */
    public static final class Timeout {
        public boolean timedOut;

        public boolean i() {
            return timedOut;
        }
    }
}
