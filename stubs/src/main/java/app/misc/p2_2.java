// Stands in for play-services-measurement's delayed Runnable (renamed): b(ms) schedules it; the
// last delay is kept in a.
package app.misc;

public final class p2_2 {
    public long a = -1L;

    public p2_2(a3_2 owner, v1_2 service, int kind) {
    }

    public void b(long delayMs) {
        a = delayMs;
    }
}
