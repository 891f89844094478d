// Stands in for com.google.android.gms.common.api.internal.ListenerHolder (renamed), made for
// "GetCurrentLocation": b = the listener, c = its key.
package a1;

public final class g_2 {
    public final Object b;
    public final Object c;

    public g_2(Object listener) {
        this.b = listener;
        this.c = new j6.f_2(listener, "GetCurrentLocation");
    }
}
