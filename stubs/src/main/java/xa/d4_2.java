// Stands in for io.grpc.internal.RetriableStream.Throttle (renamed): a = max tokens, b = threshold,
// c = token ratio, d = token count (all times 1000); a() = onQualifiedFailureThenCheckIsAboveThreshold.
package xa;

import java.util.concurrent.atomic.AtomicInteger;

public final class d4_2 {
    public final int a;
    public final int b;
    public final int c;
    public final AtomicInteger d = new AtomicInteger();

    public d4_2(float maxTokens, float tokenRatio) {
        this.c = (int) (tokenRatio * 1000);
        this.a = (int) (maxTokens * 1000);
        this.b = this.a / 2;
        d.set(this.a);
    }

    public boolean a() {
        while (true) {
            int current = d.get();
            if (current == 0) {
                return false;
            }
            int decremented = current - 1000;
            if (d.compareAndSet(current, Math.max(decremented, 0))) {
                return decremented > b;
            }
        }
    }
}
