package kb;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for Kotlin's collection helpers under their shrunk names: p is listOf(vararg).
 */
public final class i {
    public static <T> List<T> p(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
