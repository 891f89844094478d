// Stands in for RetriableStream's commit task (renamed): closes every attempt but the committed
// one and cancels a pending retry.
package app.misc;

import xa.Substream;
import xa.w1_2;

public final class m3_2 implements Runnable {
    private final w1_2 stream;
    private final Substream winner;

    public m3_2(w1_2 stream, Substream winner) {
        this.stream = stream;
        this.winner = winner;
    }

    @Override
    public void run() {
        synchronized (stream.s) {
            for (Substream substream : stream.created) {
                if (substream != winner) {
                    substream.closed = true;
                }
            }
            if (stream.F != null) {
                stream.F.a();
            }
        }
    }
}
