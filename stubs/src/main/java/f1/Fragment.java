// Stands in for androidx.fragment.app.Fragment as the merged lifecycle-callbacks dispatcher
// (TaggedHolder kind 21) reads it; it extends the real Fragment. parentFragmentManager() is
// getParentFragmentManager (final in the library), giving the FragmentManager stand-in whose parent
// is this fragment's parent fragment.
package f1;

public class Fragment extends androidx.fragment.app.Fragment {
    private FragmentManager parentManager;

    public FragmentManager parentFragmentManager() {
        if (parentManager == null) {
            androidx.fragment.app.Fragment parent = getParentFragment();
            parentManager = new FragmentManager(parent instanceof Fragment ? (Fragment) parent : null);
        }
        return parentManager;
    }
}
