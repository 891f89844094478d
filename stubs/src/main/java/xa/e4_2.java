// Stands in for io.grpc.internal.RetryPolicy (renamed): a = max attempts, b = initial backoff,
// c = max backoff (nanos), d = multiplier, f = retryable status codes.
package xa;

import java.util.Set;

public final class e4_2 {
    public final int a;
    public final long b;
    public final long c;
    public final double d;
    public final Set f;

    public e4_2(int maxAttempts, long initialBackoffNanos, long maxBackoffNanos, double multiplier, Set retryableCodes) {
        this.a = maxAttempts;
        this.b = initialBackoffNanos;
        this.c = maxBackoffNanos;
        this.d = multiplier;
        this.f = retryableCodes;
    }
}
