// Stands in for io.grpc.internal.RetryPolicy (package-private in grpc-core); the backoffs are in
// nanos.
package xa;

import java.util.Set;

public final class RetryPolicy {
    public final int maxAttempts;
    public final long initialBackoffNanos;
    public final long maxBackoffNanos;
    public final double backoffMultiplier;
    public final Set retryableStatusCodes;

    /**
     * This stub keeps the given set as passed, while gRPC's RetryPolicy stores an immutable copy.
     */
    public RetryPolicy(int maxAttempts, long initialBackoffNanos, long maxBackoffNanos, double backoffMultiplier, Set retryableStatusCodes) {
        this.maxAttempts = maxAttempts;
        this.initialBackoffNanos = initialBackoffNanos;
        this.maxBackoffNanos = maxBackoffNanos;
        this.backoffMultiplier = backoffMultiplier;
        this.retryableStatusCodes = retryableStatusCodes;
    }
}
