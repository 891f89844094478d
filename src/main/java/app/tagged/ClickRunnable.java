package app.tagged;

import android.view.View;

/**
 * Kind 7: the end of a press animation; the pressed view goes back to full size and the delegate
 * gets the click.
 */
public final class ClickRunnable implements Runnable {
    public final View target;
    public final View.OnClickListener delegate;
    public final View clicked;
    public final int kind;

    public ClickRunnable(View target, View.OnClickListener delegate, View clicked, int kind) {
        this.target = target;
        this.delegate = delegate;
        this.clicked = clicked;
        this.kind = kind;
    }

    @Override
    public void run() {
        target.setScaleX(1.0f);
        target.setScaleY(1.0f);
        delegate.onClick(clicked);
    }
}
