package app.ui.listener;

import android.content.SharedPreferences;

import androidx.core.widget.NestedScrollView;

import app.vpn.dialog.ConfigDialogFragment;

/**
 * Scroll listener of the config list (kind 8): keeps the list's scroll position in the
 * "scroll_position" preferences, where ConfigDialogFragment reads it back.
 */
public final class ViewListener implements NestedScrollView.OnScrollChangeListener {
    public final int kind;
    public final Object owner;

    public ViewListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        SharedPreferences preferences = ((ConfigDialogFragment) owner).requireActivity().getSharedPreferences("scroll_position", 0);
        preferences.edit().putInt("scroll_position_x", scrollX).putInt("scroll_position_y", scrollY).apply();
    }
}
