// Stands in for a renamed Kotlin function type: the listener WorkManager's shared network callback
// is given (onConstraintState).
package da;

import kotlin.jvm.functions.Function1;

public interface b_2 extends Function1<Object, Object> {
}
