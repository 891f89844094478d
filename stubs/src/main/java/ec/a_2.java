// Stands in for kotlin.sequences.ConstrainedOnceSequence (renamed): a sequence that can be iterated
// once. It hands on to the real constrainOnce.
package ec;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class a_2 implements Sequence<Object> {
    private final Sequence<Object> once;

    public a_2(Sequence<?> sequence) {
        this.once = SequencesKt.constrainOnce((Sequence<Object>) sequence);
    }

    @Override
    public Iterator<Object> iterator() {
        return once.iterator();
    }
}
