// Stands in for io.grpc.internal.InternalSubchannel.CallTracingTransport (package-private in
// grpc-core): callTracer = the call tracer.
package xa;

public final class CallTracingTransport {
    public final c9.a0_2 callTracer;

    public CallTracingTransport(c9.a0_2 callTracer) {
        this.callTracer = callTracer;
    }
}
