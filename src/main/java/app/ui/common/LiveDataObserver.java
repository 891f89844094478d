package app.ui.common;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

/**
 * Hands each value a LiveData delivers on to the function (a Kotlin lambda taken as an Observer);
 * the id only tells the merged observers apart.
 */
public final class LiveDataObserver implements Observer<Object> {
    public final Function1<Object, Object> function;
    public final int id;

    public LiveDataObserver(Function1<Object, Object> function, int id) {
        this.function = function;
        this.id = id;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
