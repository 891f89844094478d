// Stands in for the merged Runnables of RetriableStream.Sublistener (renamed): kind 0 closes the
// master listener with the saved reason, 1 passes on onReady.
package xa;

import app.support2.MultiRoleHolder;

public final class b4_2 implements Runnable {
    private final MultiRoleHolder holder;
    private final int kind;

    public b4_2(MultiRoleHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        w1_2 stream = (w1_2) holder.secondary;
        if (kind == 0) {
            stream.masterListener.j(stream.I, stream.J, stream.K);
        } else {
            stream.masterListener.f();
        }
    }
}
