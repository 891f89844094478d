// Stands in for androidx.core.view.ViewPropertyAnimatorCompat (renamed): b = cancel, a = alpha,
// d = setListener. Hands on to the real one.
package m0;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public final class p0_2 {
    public final ViewPropertyAnimatorCompat c;

    public p0_2(ViewPropertyAnimatorCompat animator) {
        this.c = animator;
    }

    public void b() {
        c.cancel();
    }

    public p0_2 a(float alpha) {
        c.alpha(alpha);
        return this;
    }

    public p0_2 d(ViewPropertyAnimatorListener listener) {
        c.setListener(listener);
        return this;
    }
}
