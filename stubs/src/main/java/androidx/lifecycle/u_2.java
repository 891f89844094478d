// Stands in for a SavedStateRegistryOwner (renamed): h() = getLifecycle(), whose d is the state.
package androidx.lifecycle;

public interface u_2 {
    Registry h();

    /** The owner's lifecycle: d = its current state. */
    final class Registry {
        public Lifecycle.State d = Lifecycle.State.INITIALIZED;
    }
}
