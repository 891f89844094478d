// Stands in for kotlin.LazyThreadSafetyMode under the name the rewritten dialogs use;
// delegates.LazyDelegates maps each constant onto the real one of the same name.
package app.parcel;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
