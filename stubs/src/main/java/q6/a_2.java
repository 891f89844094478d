package q6;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import org.koin.core.context.GlobalContext;

/**
 * Stand-in for a shrunk holder of library helpers: a is savedState(vararg pairs), handed on to
 * core's bundleOf; c is the Koin that a Koin component uses, the started global one.
 */
public final class a_2 {
    public static Bundle a(Object[] pairs) {
        Pair[] typed = new Pair[pairs.length];
        System.arraycopy(pairs, 0, typed, 0, pairs.length);
        return BundleKt.bundleOf(typed);
    }

    public static de.a_2 c(ee.a_2 component) {
        return new de.a_2(GlobalContext.INSTANCE.get());
    }
}
