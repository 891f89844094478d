package app.api;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractBlockingStub;

/**
 * Blocking calls to the app's backend over gRPC.
 */
public final class BlockingApiStub extends AbstractBlockingStub<BlockingApiStub> {
    public BlockingApiStub(Channel channel, CallOptions callOptions) {
        super(channel, callOptions);
    }

    @Override
    protected BlockingApiStub build(Channel channel, CallOptions callOptions) {
        return new BlockingApiStub(channel, callOptions);
    }
}
