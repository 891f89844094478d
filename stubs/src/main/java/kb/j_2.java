// Stands in for kotlin.collections.CollectionsKt under its shrunk name, arguments as the shrunk
// calls pass them: J = first, I = toList, G(elements, destination) adds elements to destination,
// H = asSequence, P = plus(collection, element).
package kb;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

public final class j_2 {
    public static Object J(List list) {
        return CollectionsKt.first(list);
    }

    public static Iterable I(List list) {
        return CollectionsKt.toList(list);
    }

    public static void G(Collection elements, Collection destination) {
        CollectionsKt.addAll(destination, elements);
    }

    public static Sequence H(List list) {
        return CollectionsKt.asSequence(list);
    }

    public static List P(Collection collection, Object element) {
        return CollectionsKt.plus(collection, element);
    }
}
