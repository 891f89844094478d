// Stands in for io.grpc.internal.RetriableStream.RetryPlan (renamed): a = retry, b = backoff nanos.
package h;

public final class i0_2 {
    public final boolean a;
    public final long b;

    public i0_2(long backoffNanos, boolean shouldRetry) {
        this.a = shouldRetry;
        this.b = backoffNanos;
    }
}
