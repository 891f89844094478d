// Stands in for androidx.fragment.app.FragmentViewLifecycleOwner (package-private in the library)
// under its shrunk name: what u_2.p() gives.
package f1;

import androidx.lifecycle.LifecycleOwner;

public final class t0 extends fragment.ViewLifecycleOwner {
    public t0(LifecycleOwner owner) {
        super(owner);
    }
}
