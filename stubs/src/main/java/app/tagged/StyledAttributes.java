// Stands in, in StateHolder's toString role, for Guava's MoreObjects.ToStringHelper.ValueHolder
// (renamed): one node of the name/value list.
package app.tagged;

public class StyledAttributes {
    public Object next;
    public Object value;
    public Object label;

    public StyledAttributes(int kind, boolean flag) {
    }
}
