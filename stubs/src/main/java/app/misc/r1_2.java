package app.misc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for play-services-measurement's worker (renamed; not served): x runs a task on its own thread.
 */
public class r1_2 {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void x(Runnable task) {
        worker.execute(task);
    }
}
