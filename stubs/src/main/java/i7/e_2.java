// Stands in for Guava's MoreObjects.ToStringHelper.UnconditionalValueHolder (renamed).
package i7;

public final class e_2 extends app.tagged.StyledAttributes {
    public e_2(int kind, boolean flag) {
        super(kind, flag);
    }
}
