package concurrency;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/**
 * Stand-in for kotlinx.coroutines' runBlocking under the name the files use: runs the block on
 * this thread until it completes and gives its result; it hands on to BuildersKt, rethrowing an
 * interruption unchecked as Kotlin callers see it.
 */
public final class Builders {
    public static Object runBlocking(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
