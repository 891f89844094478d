// Stands in for a merged listener (renamed); kind 2 is ActionModeCallbackWrapperV9$1: when the
// fade-out ends the action-mode view is hidden and the animation dropped.
package h;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public final class r_2 implements ViewPropertyAnimatorListener {
    private final app.tagged.TaggedHolder owner;

    public r_2(int kind, app.tagged.TaggedHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(View view) {
    }

    @Override
    public void onAnimationEnd(View view) {
        z_2 delegate = (z_2) owner.secondary;
        delegate.F.setVisibility(View.GONE);
        if (delegate.G != null) {
            delegate.G.dismiss();
        }
        delegate.I.setListener(null);
        delegate.I = null;
        ViewCompat.requestApplyInsets(delegate.K);
    }

    @Override
    public void onAnimationCancel(View view) {
    }
}
