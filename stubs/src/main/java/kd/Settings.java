// Stands in for okhttp3.internal.http2.Settings (renamed): merge, getInitialWindowSize. It hands on to
// the real settings, kept in s.
package kd;

public final class Settings {
    public final okhttp3.internal.http2.Settings s = new okhttp3.internal.http2.Settings();

    public void merge(Settings other) {
        s.merge(other.s);
    }

    public int getInitialWindowSize() {
        return s.getInitialWindowSize();
    }
}
