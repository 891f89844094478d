package s0;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databind.BaseBinding;
import databind.BindingInflater;

/**
 * Stand-in for androidx.databinding.DataBindingUtil under its shrunk name: a = inflate(inflater,
 * layoutId, parent, false); hands on to databind.BindingInflater.
 */
public final class c_2 {
    private c_2() {
    }

    public static BaseBinding a(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return BindingInflater.inflate(inflater, layoutId, parent);
    }
}
