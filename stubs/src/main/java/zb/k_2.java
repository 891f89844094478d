// Stands in for kotlin.jvm.internal.Lambda (the base of compiled lambdas) under its shrunk name:
// the constructor takes the arity.
package zb;

import kotlin.jvm.internal.Lambda;

public abstract class k_2 extends Lambda<Object> {
    public k_2(int arity) {
        super(arity);
    }
}
