package cc;

/**
 * Stand-in for Kotlin's IntRange under its shrunk name: the progression from first to last.
 */
public final class c_2 extends a_2 {
    public c_2(int first, int last, int step) {
        super(first, last);
    }
}
