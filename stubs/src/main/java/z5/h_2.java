// Stands in for datatransport's SQLiteEventStore (renamed): holds what its factory passes.
package z5;

public final class h_2 {
    public final u8.d_2 a;
    public final fb.c_2 b;
    public final a_2 c;
    public final j_2 d;
    public final hb.a_2 e;

    public h_2(u8.d_2 wallClock, fb.c_2 uptimeClock, a_2 config, j_2 schemaManager, hb.a_2 packageName) {
        this.a = wallClock;
        this.b = uptimeClock;
        this.c = config;
        this.d = schemaManager;
        this.e = packageName;
    }
}
