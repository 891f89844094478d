// Stand-in for RecyclerView.LayoutParams, whose decoration insets (mDecorInsets) are
// package-private: margins plus the item's decoration insets.
package listlayout;

import android.graphics.Rect;
import android.view.ViewGroup;

public class ItemLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect insets = new Rect();

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
