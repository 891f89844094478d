package q6;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import org.koin.core.context.GlobalContext;

/**
 * Stand-in for a shrunk holder of library helpers: a is savedState(vararg pairs), handed on to
 * core's bundleOf; e is lazy(mode, initializer), given as a jb.c_2/LazyValue over the real lazy; c is the Koin that a Koin component uses, the
 * started global one.
 */
public final class a_2 {
    public static Bundle a(Object[] pairs) {
        Pair[] typed = new Pair[pairs.length];
        System.arraycopy(pairs, 0, typed, 0, pairs.length);
        return BundleKt.bundleOf(typed);
    }

    public static <T> app.parcel.LazyValue<T> e(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        Lazy<T> lazy = LazyKt.lazy(mode, initializer);
        return new app.parcel.LazyValue<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }

    public static de.a_2 c(ee.a_2 component) {
        return new de.a_2(GlobalContext.INSTANCE.get());
    }
}
