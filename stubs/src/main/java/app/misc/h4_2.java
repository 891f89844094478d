// Stands in for play-services-measurement's trigger-URI record (renamed): m source, l timestamp.
package app.misc;

public final class h4_2 {
    public final int m;
    public final long l;

    public h4_2(int source, long timestamp) {
        this.m = source;
        this.l = timestamp;
    }
}
