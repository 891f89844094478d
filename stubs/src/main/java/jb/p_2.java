// Stands in for kotlin.Unit under its shrunk name: a is the one instance, which the shrunk lambdas
// return when they have nothing to return.
package jb;

public final class p_2 {
    public static final p_2 a = new p_2();

    private p_2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
