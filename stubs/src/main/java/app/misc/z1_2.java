// Stands in for RetriableStream.Sublistener's retry backoff Runnable (renamed): unless the retry
// was cancelled, the new attempt is started.
package app.misc;

import app.support2.MultiRoleHolder;

import xa.Substream;
import xa.w1_2;

public final class z1_2 implements Runnable {
    private final MultiRoleHolder holder;
    private final y3.o_2 canceller;
    private final Substream substream;

    public z1_2(MultiRoleHolder holder, y3.o_2 canceller, Substream substream, int kind) {
        this.holder = holder;
        this.canceller = canceller;
        this.substream = substream;
    }

    @Override
    public void run() {
        synchronized (canceller.l) {
            if (canceller.k) {
                return;
            }
        }
        ((w1_2) holder.secondary).drain(substream);
    }
}
