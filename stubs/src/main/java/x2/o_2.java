// Stands in for androidx.work.impl.model.WorkSpec (WorkManager 2.10's 24 fields, renamed): the
// constructor takes every field and the mask of those left at their defaults (bit n = field n).
// z = its log tag.
package x2;

import androidx.work.BackoffPolicy;

public final class o_2 {
    public static final String z = "WM-WorkSpec";
    public final String a;
    public Object b;
    public String c;
    public String d;
    public p2.Data e;
    public p2.Data f;
    public long g;
    public long h;
    public long i_2;
    public p2.Constraints j;
    public int k;
    public BackoffPolicy l;
    public long m;
    public long n;
    public long o;
    public long p;
    public boolean q;
    public Object r;
    public int s;
    public int u;
    public long v;
    public int w;
    public String x;
    public Object y;

    public o_2(String a, Object b, String c, String d, p2.Data e, p2.Data f, long g, long h, long i_2,
               p2.Constraints j, int k, BackoffPolicy l, long m, long n, long o, long p, boolean q,
               Object r, int s, int u, long v, int w, String x, Object y, int defaults) {
        this.a = a;
        // The default state here is the string "ENQUEUED", where the real WorkSpec holds the
        // WorkInfo.State enum value ENQUEUED.
        this.b = (defaults & 1 << 1) != 0 ? "ENQUEUED" : b;
        this.c = c;
        this.d = (defaults & 1 << 3) != 0 ? "androidx.work.OverwritingInputMerger" : d;
        this.e = (defaults & 1 << 4) != 0 ? new p2.Data() : e;
        this.f = (defaults & 1 << 5) != 0 ? new p2.Data() : f;
        this.g = (defaults & 1 << 6) != 0 ? 0L : g;
        this.h = (defaults & 1 << 7) != 0 ? 0L : h;
        this.i_2 = (defaults & 1 << 8) != 0 ? 0L : i_2;
        this.j = (defaults & 1 << 9) != 0 ? new p2.Constraints() : j;
        this.k = (defaults & 1 << 10) != 0 ? 0 : k;
        this.l = (defaults & 1 << 11) != 0 ? BackoffPolicy.EXPONENTIAL : l;
        this.m = (defaults & 1 << 12) != 0 ? 30000L : m;
        this.n = (defaults & 1 << 13) != 0 ? -1L : n;
        this.o = (defaults & 1 << 14) != 0 ? 0L : o;
        this.p = (defaults & 1 << 15) != 0 ? -1L : p;
        this.q = (defaults & 1 << 16) == 0 && q;
        // The default here is a string, where the real WorkSpec holds the OutOfQuotaPolicy enum
        // value of that name.
        this.r = (defaults & 1 << 17) != 0 ? "RUN_AS_NON_EXPEDITED_WORK_REQUEST" : r;
        this.s = (defaults & 1 << 18) != 0 ? 0 : s;
        this.u = (defaults & 1 << 19) != 0 ? 0 : u;
        this.v = (defaults & 1 << 20) != 0 ? Long.MAX_VALUE : v;
        this.w = (defaults & 1 << 21) != 0 ? 0 : w;
        this.x = (defaults & 1 << 22) != 0 ? null : x;
        this.y = (defaults & 1 << 23) != 0 ? null : y;
    }
}
