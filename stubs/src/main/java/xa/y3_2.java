// Stands in for the merged Runnables of RetriableStream.Sublistener (renamed): kind 2 hands the
// headers to the master listener, 3 drains a new attempt, 4 hands on the messages.
package xa;

import app.support2.MultiRoleHolder;
import app.support2.z0_2;

public final class y3_2 implements Runnable {
    private final MultiRoleHolder holder;
    private final int kind;
    private final Object arg;

    public y3_2(MultiRoleHolder holder, int kind, Object arg) {
        this.holder = holder;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        w1_2 stream = (w1_2) holder.secondary;
        switch (kind) {
            case 2:
                stream.masterListener.c((z0_2) arg);
                break;
            case 3:
                stream.drain((Substream) arg);
                break;
            default:
                stream.masterListener.n((l.t2_2) arg);
                break;
        }
    }
}
