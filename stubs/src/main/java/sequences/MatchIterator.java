package sequences;

import java.util.Iterator;

/**
 * Stand-in for the iterator of Kotlin's generated sequence under the name the files use: walks
 * the items of a TextSequence.
 */
public final class MatchIterator implements Iterator<Object> {
    private final Iterator<Object> items;

    public MatchIterator(TextSequence sequence) {
        this.items = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public Object next() {
        return items.next();
    }
}
