package y2;

import androidx.work.impl.utils.NetworkRequest28;
import androidx.work.impl.utils.NetworkRequestCompat;

/**
 * Stand-in for WorkManager's network-request builder under its shrunk name: c builds the request
 * from capabilities and transports; it hands on to NetworkRequest28. a cancels one work request by
 * id: CancelWorkRunnable's own cancel (private in the library), reached by reflection.
 */
public final class f_2 {
    public static NetworkRequestCompat c(int[] capabilities, int[] transports) {
        return new NetworkRequestCompat(NetworkRequest28.createNetworkRequest(capabilities, transports));
    }

    public static void a(androidx.work.impl.WorkManagerImpl workManager, String workSpecId) {
        try {
            java.lang.reflect.Method cancel = androidx.work.impl.utils.CancelWorkRunnable.class
                    .getDeclaredMethod("cancel", androidx.work.impl.WorkManagerImpl.class, String.class);
            cancel.setAccessible(true);
            cancel.invoke(null, workManager, workSpecId);
        } catch (java.lang.reflect.InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
