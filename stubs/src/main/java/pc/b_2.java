// Stands in for MutexImpl's CancellableContinuationWithOwner (internal) under its shrunk name: the
// waiting continuation and the owner it locks for.
package pc;

public final class b_2 {
    public final Object continuation;
    public final Object owner;

    public b_2(Object continuation, Object owner) {
        this.continuation = continuation;
        this.owner = owner;
    }
}
