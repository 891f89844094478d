package p2;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for a shrunk holder of library helpers: o joins two coroutine contexts
 * (CoroutineContext.plus); b adds a suppressed error (Throwable.addSuppressed).
 */
public final class e0_2 {
    public static CoroutineContext o(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    public static void b(Throwable error, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(error, suppressed);
    }
}
