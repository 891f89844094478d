// Stands in for com.google.android.gms.location.LocationRequest.Builder (renamed): c min update
// interval, e duration, h wait for accurate, k throttle, l bypass, m work source; b = granularity,
// c(long) = max update age, a() = build: the request with the builder's values and the library's
// defaults for the rest (no delay, no expiry, unlimited updates, any distance).
package a7;

import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;

public final class b_2 {
    private final long interval;
    private final int priority;
    private int granularity;
    private long maxUpdateAge = -1L;
    public long c = -1L;
    public long e = Long.MAX_VALUE;
    public boolean h;
    public int k;
    public boolean l;
    public WorkSource m;

    public b_2(long interval, int priority) {
        this.interval = interval;
        this.priority = priority;
    }

    public b_2 b(int granularity) {
        this.granularity = granularity;
        return this;
    }

    public b_2 c(long maxUpdateAge) {
        this.maxUpdateAge = maxUpdateAge;
        return this;
    }

    public LocationRequest a() {
        return new LocationRequest(priority, interval, c == -1L ? interval : c, 0L, Long.MAX_VALUE, e, Integer.MAX_VALUE, 0f,
            h, maxUpdateAge, granularity, k, l, m, null);
    }
}
