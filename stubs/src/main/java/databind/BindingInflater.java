// Stands in for androidx.databinding.DataBindingUtil.inflate(inflater, layout, parent, false) under
// the name the rewritten dialogs use (s0.c_2.a).
package databind;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class BindingInflater {
    public static Object inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return s0.c_2.a(inflater, layoutId, parent);
    }
}
