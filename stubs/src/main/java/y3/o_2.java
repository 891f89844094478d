// Stands in for RetriableStream.FutureCanceller (renamed): l = lock, m = the future, k = cancelled;
// c = setFuture, a = cancel.
package y3;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

public final class o_2 {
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
