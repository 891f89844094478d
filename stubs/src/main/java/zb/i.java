// Stands in for kotlin.jvm.internal.FunctionReferenceImpl under its shrunk name, the base of function
// references such as MatchResult::next: it keeps what the reference names (arity, owner class, name,
// JVM signature, flags). The real class can't be the base here: its raw Function type clashes with
// the Function1 that the references implement.
package zb;

public class i {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public i(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "function " + name + " (Kotlin reflection is not available)";
    }
}
