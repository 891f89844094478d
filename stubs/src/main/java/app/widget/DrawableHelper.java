// Stand-in for appcompat's DrawableUtils under the name the files use: it hands on to
// androidx.appcompat.widget.DrawableUtils (fixDrawable is package-private there, so by reflection).
package app.widget;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.DrawableUtils;
import java.lang.reflect.Method;

public final class DrawableHelper {
    public static void fixDrawable(Drawable drawable) {
        try {
            Method fix = DrawableUtils.class.getDeclaredMethod("fixDrawable", Drawable.class);
            fix.setAccessible(true);
            fix.invoke(null, drawable);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        return DrawableUtils.parseTintMode(value, defaultMode);
    }
}
