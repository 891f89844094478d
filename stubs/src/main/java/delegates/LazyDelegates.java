// Stands in for kotlin.LazyKt.lazy(mode, initializer) under the name the rewritten dialogs use; it
// is q6.a_2.e.
package delegates;

import app.parcel.LazyMode;
import functions.ContinuationAction;
import kotlin.LazyThreadSafetyMode;

public final class LazyDelegates {
    public static Object lazy(LazyMode mode, ContinuationAction initializer) {
        return q6.a_2.e(LazyThreadSafetyMode.valueOf(mode.name()), initializer);
    }
}
