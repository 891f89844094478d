// Stands in for kotlin.sequences.SequencesKt under its shrunk name: J is map(sequence, transform).
package ec;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class k_2 {
    public static Sequence J(Object sequence, Function1 transform) {
        return SequencesKt.map((Sequence) sequence, transform);
    }
}
