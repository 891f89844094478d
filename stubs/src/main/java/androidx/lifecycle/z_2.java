// Stands in for a merged Runnable (renamed); with a font callback it is core's
// CallbackWrapper$2: onTypefaceRequestFailed(reason). Built with a kind (8, 9) it is one of the
// measurement SDK's receiver tasks (batches or triggers available), whose work the SDK does not
// serve here: it runs nothing.
package androidx.lifecycle;

import androidx.core.provider.FontsContractCompat;

public final class z_2 implements Runnable {
    private final Object target;
    private final int value;
    private final int kind;

    public z_2(e9.c_2 callback, int reason) {
        this.target = callback;
        this.value = reason;
        this.kind = 0;
    }

    public z_2(int kind, Object target) {
        this.target = target;
        this.value = 0;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            return;
        }
        ((FontsContractCompat.FontRequestCallback) target).onTypefaceRequestFailed(value);
    }
}
