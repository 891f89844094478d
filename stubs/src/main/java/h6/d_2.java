// Stands in for com.google.android.gms.common.Feature (renamed): k = name, a() = version.
package h6;

public final class d_2 {
    public final String k;
    private final long version;

    public d_2(String name, long version) {
        this.k = name;
        this.version = version;
    }

    public long a() {
        return version;
    }
}
