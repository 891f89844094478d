// Stand-in for androidx ViewCompat.saveAttributeDataForStyleable without defStyleRes; it hands on
// to the platform method that ViewCompat calls from API 29 (ViewCompat itself needs core's R).
package app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public final class ImageViewHelper {
    public static void saveAttributes(View view, Context context, int[] styleable, AttributeSet attrs,
            TypedArray array, int defStyleAttr) {
        if (Build.VERSION.SDK_INT >= 29) {
            view.saveAttributeDataForStyleable(context, styleable, attrs, array, defStyleAttr, 0);
        }
    }
}
