// Stands in for a merged Runnable (renamed); kind 29 is core's CallbackWrapper$1:
// onTypefaceRetrieved(typeface).
package a0;

import android.graphics.Typeface;

public final class b_2 implements Runnable {
    private final e9.c_2 callback;
    private final Typeface typeface;

    public b_2(e9.c_2 callback, int kind, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onTypefaceRetrieved(typeface);
    }
}
