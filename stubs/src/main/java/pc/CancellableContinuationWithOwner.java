// Stands in for MutexImpl's CancellableContinuationWithOwner (private in the library): the
// waiting continuation and the owner it locks for.
package pc;

public final class CancellableContinuationWithOwner {
    public final Object cont;
    public final Object owner;

    public CancellableContinuationWithOwner(Object cont, Object owner) {
        this.cont = cont;
        this.owner = owner;
    }
}
