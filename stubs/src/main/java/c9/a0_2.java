// Stands in for a merged class (renamed). As io.grpc.internal.CallTracer: l = time provider,
// m/n/o = calls started/succeeded/failed. As appcompat's SupportActionModeWrapper.CallbackWrapper:
// l = the wrapped callback, m = the Context, o = the menu wrappers; h wraps an action mode.
package c9;

import android.content.Context;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportActionModeWrapper;

public final class a0_2 {
    public Object l;
    public Object m;
    public Object n;
    public Object o;

    public a0_2(Object l, Object m, Object n, Object o) {
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    public SupportActionModeWrapper h(ActionMode mode) {
        return new SupportActionModeWrapper((Context) m, mode);
    }
}
