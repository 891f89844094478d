// Stands in for io.grpc.SynchronizationContext.ManagedRunnable (renamed): l = isCancelled; a
// cancelled task does not run.
package app.support2;

public final class r1_2 implements Runnable {
    public boolean l;
    private final Runnable task;

    public r1_2(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!l) {
            task.run();
        }
    }
}
