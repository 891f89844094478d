package app.stub;

import io.grpc.CallOptions;

/**
 * Stand-in for gRPC's call option that tells which kind of stub made a call.
 */
public final class StubOptions {
    public static final CallOptions.Key<StubType> STUB_TYPE = CallOptions.Key.create("internal-stub-type");
}
