// Stand-in for RecyclerView's ViewBoundsCheck.Callback (package-private), under the shrunk names:
// getChildCount = getParentStart, remainingBytes = getParentEnd, getLeftInset/getRightInset =
// getChildStart/getChildEnd.
package listlayout;

import android.view.View;

public interface BoundsCallback {
    View getChildAt(int index);

    int getChildCount();

    int remainingBytes();

    int getLeftInset(View view);

    int getRightInset(View view);
}
