// Stands in for RetriableStream's commit task (renamed): closes every attempt but the committed
// one and cancels a pending retry.
package app.misc;

import xa.c4_2;
import xa.w1_2;

public final class m3_2 implements Runnable {
    private final w1_2 stream;
    private final c4_2 winner;

    public m3_2(w1_2 stream, c4_2 winner) {
        this.stream = stream;
        this.winner = winner;
    }

    @Override
    public void run() {
        synchronized (stream.s) {
            for (c4_2 substream : stream.created) {
                if (substream != winner) {
                    substream.b = true;
                }
            }
            if (stream.F != null) {
                stream.F.a();
            }
        }
    }
}
