// Stands in for androidx.databinding.DataBindingUtil under its shrunk name: a(inflater, layout,
// parent) is inflate(inflater, layout, parent, false), handed on to the data-binding runtime.
package s0;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public final class c_2 {
    public static Object a(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, false);
    }
}
