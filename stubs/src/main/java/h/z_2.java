// Stands in for androidx.appcompat.app.AppCompatDelegateImpl (renamed): G action-mode popup,
// H its show Runnable, v window, F action-mode view, I fade animation, E action mode,
// K sub-decor; I() = updateBackInvokedCallbackState (here it counts the calls in backUpdates).
package h;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.core.view.ViewPropertyAnimatorCompat;

public final class z_2 {
    public PopupWindow G;
    public Runnable H;
    public Window v;
    public View F;
    public ViewPropertyAnimatorCompat I;
    public Object E;
    public ViewGroup K;
    public int backUpdates;

    public void I() {
        backUpdates++;
    }
}
