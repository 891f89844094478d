// Stands in for ViewCompat's Api20Impl (renamed): c = requestApplyInsets.
package m0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class a0_2 {
    public static void c(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
