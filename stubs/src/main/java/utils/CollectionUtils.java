package utils;

import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Stand-in for Kotlin's getOrNull under the name the files use, index first; it hands on to
 * CollectionsKt.
 */
public final class CollectionUtils {
    public static Object getOrNull(int index, List<?> list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
