package app.rpc;

import io.grpc.ClientInterceptors;
import java.util.List;

/**
 * Stand-in for gRPC's ClientInterceptors under the name the files use: intercept wraps the
 * channel so every call passes the interceptors first; it hands on to ClientInterceptors.
 */
public final class Interceptors {
    public static RpcChannel intercept(RpcChannel channel, List<RpcInterceptor> interceptors) {
        return new RpcChannel(ClientInterceptors.intercept(channel, interceptors));
    }
}
