// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil.castToSuppLibClass (webkit is not
// served here): a proxy of the boundary interface over the given handler.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryCasts {
    public static Object castTo(Class<?> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return type.cast(Proxy.newProxyInstance(BoundaryCasts.class.getClassLoader(), new Class<?>[] {type}, handler));
    }
}
