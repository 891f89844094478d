// Stand-in for kotlinx.coroutines' flow.internal.NULL (Kotlin-internal): the marker a state flow
// stores in place of null.
package flowsymbols;

public final class Symbols {
    public static final Object NULL_MARKER = new Object() {
        @Override
        public String toString() {
            return "NULL";
        }
    };
}
