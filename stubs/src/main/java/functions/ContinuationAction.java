// Stands in for kotlin.jvm.functions.Function0 under the name the rewritten dialogs use.
package functions;

import kotlin.jvm.functions.Function0;

public interface ContinuationAction extends Function0<Object> {
}
