// Stand-in for RecyclerView.LayoutManager under the shrunk member names; it hands on to the real
// layout manager.
package listlayout;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutHost extends RecyclerView.LayoutManager {
    public int endPadding() {
        return getPaddingRight();
    }

    public View childAt(int index) {
        return getChildAt(index);
    }
}
