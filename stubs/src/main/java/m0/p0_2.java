// Stands in for androidx.core.view.ViewPropertyAnimatorCompat (renamed): b = cancel, a = alpha,
// d = setListener. Hands on to the platform ViewPropertyAnimator of the view.
package m0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.view.ViewPropertyAnimatorListener;

public final class p0_2 {
    private final View view;
    public final ViewPropertyAnimator c;

    public p0_2(View view) {
        this.view = view;
        this.c = view.animate();
    }

    public void b() {
        c.cancel();
    }

    public p0_2 a(float alpha) {
        c.alpha(alpha);
        return this;
    }

    public p0_2 d(ViewPropertyAnimatorListener listener) {
        c.setListener(listener == null ? null : new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(view);
            }
        });
        return this;
    }
}
