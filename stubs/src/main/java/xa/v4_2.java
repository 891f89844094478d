// Stands in for io.grpc.internal.TimeProvider (renamed): s() = currentTimeNanos().
package xa;

public interface v4_2 {
    long s();
}
