// Stands in for kotlin.jvm.internal.Ref.ObjectRef under its shrunk name: k is the element.
package zb;

public final class q_2 {
    public Object k;
}
