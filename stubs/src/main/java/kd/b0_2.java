// Stands in for okhttp3.internal.http2.Settings (renamed): b = merge, a() = initialWindowSize. It
// hands on to the real settings, kept in s.
package kd;

import okhttp3.internal.http2.Settings;

public final class b0_2 {
    public final Settings s = new Settings();

    public void b(b0_2 other) {
        s.merge(other.s);
    }

    public int a() {
        return s.getInitialWindowSize();
    }
}
