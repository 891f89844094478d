// Stands in for LegacySavedStateHandleController.OnRecreation (package-private in the library):
// the class recreated by name, with its no-argument constructor.
package androidx.lifecycle;

public final class j_2 {
    public j_2() {
    }
}
