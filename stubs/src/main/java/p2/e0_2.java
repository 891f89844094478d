package p2;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for a shrunk holder of library helpers: o joins two coroutine contexts
 * (CoroutineContext.plus).
 */
public final class e0_2 {
    public static CoroutineContext o(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
