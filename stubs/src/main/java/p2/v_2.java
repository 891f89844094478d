// Stands in for androidx.work.Logger (renamed): e() = get(), h = warning, a = debug. Hands on to the real one.
package p2;

import androidx.work.Logger;

public final class v_2 {
    private static final v_2 INSTANCE = new v_2();

    public static v_2 e() {
        return INSTANCE;
    }

    public void h(String tag, String message) {
        Logger.get().warning(tag, message);
    }

    public void a(String tag, String message) {
        Logger.get().debug(tag, message);
    }
}
