package collections;

import java.util.LinkedHashSet;

/**
 * Stand-in for the Kotlin set builder that Room fills with table ids: a mutable, ordered int set.
 */
public final class IntList extends LinkedHashSet<Integer> {
    public void add(int value) {
        super.add(value);
    }
}
