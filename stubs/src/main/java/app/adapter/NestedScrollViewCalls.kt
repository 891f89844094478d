// Stand-in for the shrunk member names AdapterWrapper calls on androidx NestedScrollView
// (`k` = fling, `n` = mScroller, getVerticalScrollFactorCompat): they hand on to the real view,
// the private members by reflection.
package app.adapter

import android.widget.OverScroller
import androidx.core.widget.NestedScrollView

fun NestedScrollView.k(velocityY: Int) = fling(velocityY)

val NestedScrollView.n: OverScroller
    get() = NestedScrollView::class.java.getDeclaredField("mScroller")
        .apply { isAccessible = true }.get(this) as OverScroller

fun NestedScrollView.getVerticalScrollFactorCompat(): Float =
    NestedScrollView::class.java.getDeclaredMethod("getVerticalScrollFactorCompat")
        .apply { isAccessible = true }.invoke(this) as Float
