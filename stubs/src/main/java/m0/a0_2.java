// Stands in for ViewCompat's Api20Impl (renamed): c = requestApplyInsets, handed on to the view.
package m0;

import android.view.View;

public final class a0_2 {
    public static void c(View view) {
        view.requestApplyInsets();
    }
}
