// Stands in for androidx.core.view.ViewCompat (renamed): a(view) = animate (one per view, kept in a).
// (ViewCompat itself needs androidx.core's R, which this build does not generate.)
package m0;

import android.view.View;

import java.util.WeakHashMap;

public final class k0_2 {
    public static final WeakHashMap a = new WeakHashMap();

    public static p0_2 a(View view) {
        p0_2 animator = (p0_2) a.get(view);
        if (animator == null) {
            animator = new p0_2(view);
            a.put(view, animator);
        }
        return animator;
    }
}
