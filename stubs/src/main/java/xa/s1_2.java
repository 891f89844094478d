// Stands in for io.grpc.internal.LongCounter (renamed): a() adds one; b holds the count.
package xa;

import java.util.concurrent.atomic.AtomicLong;

public final class s1_2 {
    public final AtomicLong b = new AtomicLong();

    public void a() {
        b.incrementAndGet();
    }
}
