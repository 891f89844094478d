package utils;

import kotlin.collections.ArraysKt;

/**
 * Stand-in for Kotlin's copyOfRange under the name the files use; it hands on to ArraysKt.
 */
public final class ArrayUtils {
    public static byte[] copyRange(byte[] bytes, int from, int to) {
        return ArraysKt.copyOfRange(bytes, from, to);
    }
}
