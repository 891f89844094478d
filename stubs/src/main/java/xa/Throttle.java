// Stands in for io.grpc.internal.RetriableStream.Throttle (package-private in grpc-core); the
// token values are all times 1000.
package xa;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * This stub has no onSuccess, unlike gRPC's Throttle, so tokens are only spent and are never
 * refilled by tokenRatio.
 */
public final class Throttle {
    public final int maxTokens;
    public final int threshold;
    public final int tokenRatio;
    public final AtomicInteger tokenCount = new AtomicInteger();

    public Throttle(float maxTokens, float tokenRatio) {
        this.tokenRatio = (int) (tokenRatio * 1000);
        this.maxTokens = (int) (maxTokens * 1000);
        this.threshold = this.maxTokens / 2;
        tokenCount.set(this.maxTokens);
    }

    public boolean onQualifiedFailureThenCheckIsAboveThreshold() {
        while (true) {
            int current = tokenCount.get();
            if (current == 0) {
                return false;
            }
            int decremented = current - 1000;
            if (tokenCount.compareAndSet(current, Math.max(decremented, 0))) {
                return decremented > threshold;
            }
        }
    }
}
