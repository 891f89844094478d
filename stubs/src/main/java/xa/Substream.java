// Stands in for io.grpc.internal.RetriableStream.Substream (package-private in grpc-core).
package xa;

public final class Substream {
    public boolean closed;
    public boolean bufferLimitExceeded;
    public final int previousAttemptCount;

    public Substream(int previousAttemptCount) {
        this.previousAttemptCount = previousAttemptCount;
    }
}
