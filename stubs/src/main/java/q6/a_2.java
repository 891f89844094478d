// Stands in for savedState(vararg pairs) (merged statics, renamed); hands on to core's bundleOf.
package q6;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class a_2 {
    public static Bundle a(Object[] pairs) {
        Pair[] typed = new Pair[pairs.length];
        System.arraycopy(pairs, 0, typed, 0, pairs.length);
        return BundleKt.bundleOf(typed);
    }
}
