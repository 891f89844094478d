// Stands in for Trilead SSH-2's KexParameters (renamed): a cookie, b..k the ten name-lists,
// l first_kex_packet_follows, m reserved.
package se;

public final class b_2 {
    public byte[] a;
    public String[] b;
    public String[] c;
    public String[] d;
    public String[] e;
    public String[] f;
    public String[] g;
    public String[] h;
    public String[] i;
    public String[] j;
    public String[] k;
    public boolean l;
    public int m;
}
