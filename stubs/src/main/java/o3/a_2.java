package o3;

/**
 * Stand-in for Play services' dynamite loader thread (com.google.android.gms.dynamite.zza, package
 * private in play-services-basement) under its shrunk name: a lowest-priority thread named
 * GmsDynamite that waits until interrupted.
 */
public final class a_2 extends Thread {
    public a_2(ThreadGroup group, String name) {
        super(group, "GmsDynamite");
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException e) {
                // stops when interrupted
            }
        }
    }
}
