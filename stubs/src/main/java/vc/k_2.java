// Stands in for kotlinx.serialization's internal EMPTY_DESCRIPTOR_ARRAY (renamed): a.
package vc;

public final class k_2 {
    public static final tc.d_2[] a = new tc.d_2[0];
}
