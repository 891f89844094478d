// Stands in for androidx.fragment.app.Fragment (renamed) as the merged lifecycle-callbacks
// dispatcher sees it; it extends the real Fragment. o() = getParentFragmentManager (its parent is
// this fragment's parent fragment).
package f1;

import androidx.fragment.app.Fragment;

public class u_2 extends Fragment {
    private k0_2 parentManager;

    public k0_2 o() {
        if (parentManager == null) {
            Fragment parent = getParentFragment();
            parentManager = new k0_2(parent instanceof u_2 ? (u_2) parent : null);
        }
        return parentManager;
    }
}
