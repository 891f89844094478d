// Stands in for androidx.fragment.app.FragmentViewLifecycleOwner (package-private in the library):
// the owner of a fragment's view lifecycle, handing getLifecycle on to the fragment's real one.
package fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public class ViewLifecycleOwner implements LifecycleOwner {
    public final LifecycleOwner owner;

    public ViewLifecycleOwner(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return owner.getLifecycle();
    }
}
