// Stands in for a merged Runnable (renamed); with a font callback it is core's
// CallbackWrapper$2: onTypefaceRequestFailed(reason).
package androidx.lifecycle;

import androidx.core.provider.FontsContractCompat;

public final class z_2 implements Runnable {
    private final Object target;
    private final int value;

    public z_2(e9.c_2 callback, int reason) {
        this.target = callback;
        this.value = reason;
    }

    @Override
    public void run() {
        ((FontsContractCompat.FontRequestCallback) target).onTypefaceRequestFailed(value);
    }
}
