// Stands in for OkHttp's TaskQueue.execute (renamed): b(queue, name, block) runs the block on the
// queue.
package gd;

import java.util.concurrent.Executor;

public final class c_2 {
    public static void b(Executor queue, String name, yb.a_2 block) {
        queue.execute(block::a);
    }
}
