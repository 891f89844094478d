// Stands in for OkHttp's TaskQueue.execute (renamed): execute(queue, name, block) runs the block on
// the queue.
package gd;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class TaskQueue {
    public static void execute(Executor queue, String name, Function0<?> block) {
        queue.execute(block::invoke);
    }
}
