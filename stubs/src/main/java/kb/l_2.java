// Stands in for kotlin.collections.CollectionsKt under its shrunk name: D is
// collectionSizeOrDefault (the size of a collection, otherwise the default).
package kb;

import java.util.Collection;

public final class l_2 {
    public static int D(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
