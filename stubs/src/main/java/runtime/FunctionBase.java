// Stands in for kotlin.jvm.internal.Lambda under the name the rewritten dialogs use (zb.k_2).
package runtime;

public abstract class FunctionBase extends zb.k_2 {
    public FunctionBase(int arity) {
        super(arity);
    }
}
