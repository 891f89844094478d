// Stands in for okhttp3.internal.connection.RealCall (renamed); the members carry RealCall's names:
// timeoutEarlyExit, timeout, exchange, requestBodyOpen/responseBodyOpen, socketSinkOpen/
// socketSourceOpen; messageDone (when every side is done the exchange is released and done is
// set); cancel (the call is marked canceled; a canceled call gives no response). As a synchronous
// call: client, originalRequest, executed, callStackTrace, timeout.enter(), and
// getResponseWithInterceptorChain() runs the request on the real client.
package hd;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RealCall {
    public boolean timeoutEarlyExit;
    public final Timeout timeout = new Timeout();
    public Object exchange;
    public boolean requestBodyOpen;
    public boolean responseBodyOpen;
    public boolean socketSinkOpen;
    public boolean socketSourceOpen;
    public boolean done;
    public volatile boolean canceled;

    public void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    private volatile okhttp3.Call call;
    public dd.OkHttpClient client;
    public aa.Request originalRequest;
    public final AtomicBoolean executed = new AtomicBoolean();
    public Object callStackTrace;

    public RealCall() {
    }

    public RealCall(dd.OkHttpClient client, aa.Request originalRequest) {
        this.client = client;
        this.originalRequest = originalRequest;
    }

    public okhttp3.Response getResponseWithInterceptorChain() throws IOException {
        call = client.b.newCall(originalRequest.a);
        if (canceled) {
            call.cancel();
        }
        return call.execute();
    }

    public IOException messageDone(Object exchange, boolean requestDone, boolean responseDone, boolean socketSinkDone, boolean socketSourceDone, IOException e) {
        if (exchange != this.exchange) {
            return e;
        }
        boolean allDone = false;
        synchronized (this) {
            if ((requestDone && requestBodyOpen) || (responseDone && responseBodyOpen) || (socketSinkDone && socketSinkOpen) || (socketSourceDone && socketSourceOpen)) {
                if (requestDone) {
                    requestBodyOpen = false;
                }
                if (responseDone) {
                    responseBodyOpen = false;
                }
                if (socketSinkDone) {
                    socketSinkOpen = false;
                }
                if (socketSourceDone) {
                    socketSourceOpen = false;
                }
                allDone = !requestBodyOpen && !responseBodyOpen && !socketSinkOpen && !socketSourceOpen;
            }
        }
        if (allDone) {
            this.exchange = null;
            done = true;
        }
        return e;
    }

    /** The call's timeout: enter(), and exit(), true when it had timed out. */
    public static final class Timeout {
        public boolean timedOut;
        public boolean entered;

        public void enter() {
            entered = true;
        }

        public boolean exit() {
            return timedOut;
        }
    }
}
