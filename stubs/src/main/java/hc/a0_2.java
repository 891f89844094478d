package hc;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/**
 * Stand-in for kotlinx.coroutines.Job under its shrunk name: H is invokeOnCompletion, handed on to
 * the real Job.
 */
public interface a0_2 extends Job {
    default DisposableHandle H(Function1<? super Throwable, Unit> handler) {
        return invokeOnCompletion(handler);
    }
}
