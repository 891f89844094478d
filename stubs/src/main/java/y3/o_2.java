// Stands in for RetriableStream.FutureCanceller (renamed): l = lock, m = the future, k = cancelled;
// c = setFuture, a = cancel. Also the app's HTTP request state (app.api.ResultHolder extends it):
// k = cancelled, l = the HTTP client, m = the call in flight.
package y3;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public class o_2 {
    public final Object l;
    public Object m;
    public boolean k;

    public o_2(Object lock) {
        this.l = lock;
    }

    public void c(ScheduledFuture future) {
        synchronized (l) {
            if (!k) {
                m = future;
            }
        }
    }

    public void a() {
        synchronized (l) {
            k = true;
            if (m != null) {
                ((Future) m).cancel(false);
            }
        }
    }
}
