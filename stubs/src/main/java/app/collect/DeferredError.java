// Stand-in for Guava's ImmutableMap.Builder.DuplicateKey (private in Guava): a duplicate key
// found while building, thrown later.
package app.collect;

public final class DeferredError {
    private final RuntimeException exception;

    public DeferredError(RuntimeException exception) {
        this.exception = exception;
    }

    public RuntimeException toException() {
        return exception;
    }
}
