// Stands in for a merged class (renamed); kind 5 is kotlin.io's LinesSequence: the lines of a
// BufferedReader, read as iterated. It hands on to the real lineSequence.
package ec;

import java.io.BufferedReader;
import java.util.Iterator;

import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;

public final class h_2 implements Sequence<String> {
    private final Sequence<String> lines;

    public h_2(int kind, Object reader) {
        this.lines = TextStreamsKt.lineSequence((BufferedReader) reader);
    }

    @Override
    public Iterator<String> iterator() {
        return lines.iterator();
    }
}
