// Stands in for io.grpc.internal.AtomicLongCounter (package-private in grpc-core), the
// LongCounter that a CallTracer counts calls with.
package xa;

import io.grpc.internal.LongCounter;
import java.util.concurrent.atomic.AtomicLong;

public final class AtomicLongCounter implements LongCounter {
    private final AtomicLong counter = new AtomicLong();

    @Override
    public void add(long delta) {
        counter.getAndAdd(delta);
    }

    @Override
    public long value() {
        return counter.get();
    }
}
