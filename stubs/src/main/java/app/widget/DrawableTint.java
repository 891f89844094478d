// Stand-in for appcompat's AppCompatDrawableManager.tintDrawable (package-private there): it hands
// on to the real method by reflection.
package app.widget;

import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.TintInfo;
import java.lang.reflect.Method;

public final class DrawableTint {
    public static void tintDrawable(Drawable drawable, TintInfo tint, int[] state) {
        try {
            Method apply = AppCompatDrawableManager.class.getDeclaredMethod(
                    "tintDrawable", Drawable.class, TintInfo.class, int[].class);
            apply.setAccessible(true);
            apply.invoke(null, drawable, tint, state);
        } catch (ReflectiveOperationException e) {
            // Exceptions from the real method arrive wrapped in IllegalStateException, unlike a
            // direct call.
            throw new IllegalStateException(e);
        }
    }
}
