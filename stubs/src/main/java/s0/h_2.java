package s0;

import android.util.SparseIntArray;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import databind.BaseBinding;

/**
 * Stand-in for androidx.databinding.ViewDataBinding under its shrunk name and shrunk members
 * (databinding-runtime is not served); the work is done by databind.BaseBinding. Overridden: B =
 * hasPendingBindings, E = onFieldChange, z = executeBindings. Called: D = mapBindings, K =
 * setRootTag, G = requestRebind, q = notifyPropertyChanged, L = updateLiveDataRegistration, J =
 * setLifecycleOwner; e is the root view.
 */
public abstract class h_2 extends BaseBinding {
    public final View e;

    public h_2(View root, int localFieldCount) {
        super(root, localFieldCount);
        this.e = root;
    }

    public abstract boolean B();

    public abstract boolean E(int localFieldId, int fieldId, Object object);

    public abstract void z();

    @Override
    public final boolean hasPendingBindings() {
        return B();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return E(localFieldId, fieldId, object);
    }

    @Override
    protected final void executeBindings() {
        z();
    }

    public static Object[] D(View root, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(root, numBindings, viewsWithIds);
    }

    public final void K(View view) {
        setRootTag(view);
    }

    public final void G() {
        requestRebind();
    }

    public final void q(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public final boolean L(int localFieldId, LiveData<?> observable) {
        return updateLiveDataRegistration(localFieldId, observable);
    }

    public final void J(LifecycleOwner owner) {
        setLifecycleOwner(owner);
    }
}
