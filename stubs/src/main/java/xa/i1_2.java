// Stands in for io.grpc.internal.InternalSubchannel.CallTracingTransport (renamed): b = the call tracer.
package xa;

public final class i1_2 {
    public final c9.a0_2 b;

    public i1_2(c9.a0_2 callTracer) {
        this.b = callTracer;
    }
}
