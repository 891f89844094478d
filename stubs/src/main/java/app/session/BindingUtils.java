package app.session;

import android.util.SparseIntArray;
import android.view.View;

import databind.BaseBinding;

/**
 * Stand-in for the static helpers of androidx.databinding.ViewDataBinding under this name:
 * mapBindings, and safeUnbox(Boolean) / safeUnbox(Integer) as safeUnboxBoolean / safeUnboxInt;
 * hands on to databind.BaseBinding.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        return BaseBinding.mapBindings(root, numBindings, viewsWithIds);
    }

    public static boolean safeUnboxBoolean(Boolean value) {
        return BaseBinding.safeUnbox(value);
    }

    public static int safeUnboxInt(Integer value) {
        return BaseBinding.safeUnbox(value);
    }
}
