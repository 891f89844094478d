package app.ui.common;

import androidx.lifecycle.Observer;

/**
 * Hands each value a LiveData delivers on to the function (a Kotlin lambda taken as an Observer);
 * the id only tells the merged observers apart.
 */
public final class LiveDataObserver implements Observer<Object> {
    public final yb.l_2 function;
    public final int id;

    public LiveDataObserver(yb.l_2 function, int id) {
        this.function = function;
        this.id = id;
    }

    @Override
    public void onChanged(Object value) {
        function.j(value);
    }
}
