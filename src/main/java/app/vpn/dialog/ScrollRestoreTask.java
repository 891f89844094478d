/*
 * Runnable that scrolls ConfigDialogFragment's NestedScrollView to the position captured when the
 * task was created.
 */
package app.vpn.dialog;

import androidx.core.widget.NestedScrollView;

import app.ui.binding.DialogConfigBinding;

public final class ScrollRestoreTask implements Runnable {
    public final ConfigDialogFragment owner;
    public final int scrollX;
    public final int scrollY;

    public ScrollRestoreTask(ConfigDialogFragment owner, int scrollX, int scrollY) {
        this.owner = owner;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    @Override
    public final void run() {
        // binding is read when run executes, not when the task is posted, and a null binding or
        // scroll view makes run do nothing.
        DialogConfigBinding configBinding = owner.binding;
        if (configBinding != null) {
            NestedScrollView nestedScrollView = configBinding.scrollView;
            if (nestedScrollView != null) {
                nestedScrollView.scrollTo(scrollX, scrollY);
            }
        }
    }
}
