package cc;

/**
 * Stand-in for Kotlin's IntProgression under its shrunk name: k is the first value, l the last.
 */
public class a_2 {
    public final int k;
    public final int l;

    public a_2(int first, int last) {
        this.k = first;
        this.l = last;
    }
}
