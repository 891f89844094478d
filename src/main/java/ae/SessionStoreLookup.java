package ae;

import app.network.SessionStore;
import app.service.DeviceSessionManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy look-ups of the app's objects; kind 3 is the session store of a DeviceSessionManager.
 */
public final class SessionStoreLookup implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public SessionStoreLookup(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return ((DeviceSessionManager) owner).getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SessionStore.class), null, null);
    }
}
