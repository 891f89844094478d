// Stands in for androidx.core.view.ViewCompat (renamed): a(view) = animate (one per view, kept in a).
package m0;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class k0_2 {
    public static final WeakHashMap a = new WeakHashMap();

    public static p0_2 a(View view) {
        p0_2 animator = (p0_2) a.get(view);
        if (animator == null) {
            animator = new p0_2(ViewCompat.animate(view));
            a.put(view, animator);
        }
        return animator;
    }
}
