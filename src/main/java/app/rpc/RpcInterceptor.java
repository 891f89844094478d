/*
 * Adds a device-id header to each call through the intercepted channel, using the id in AppState
 * once one is set.
 */
package app.rpc;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import state.AppState;

/**
 * Marks each backend call with this device's id, once the device has one.
 */
public final class RpcInterceptor implements ClientInterceptor {
    /**
     * An ASCII metadata key, sent as the header device-id.
     */
    public static final Metadata.Key<String> DEVICE_ID = Metadata.Key.of("device-id", Metadata.ASCII_STRING_MARSHALLER);

    @Override
    public <Q, R> ClientCall<Q, R> interceptCall(MethodDescriptor<Q, R> method, CallOptions options, Channel next) {
        return new ForwardingClientCall.SimpleForwardingClientCall<Q, R>(next.newCall(method, options)) {
            @Override
            public void start(Listener<R> listener, Metadata headers) {
                // The id is read when the call starts, so a call started before the device has an
                // id is sent without the header.
                if (AppState.deviceId != null) {
                    headers.put(DEVICE_ID, AppState.deviceId);
                }
                super.start(listener, headers);
            }
        };
    }
}
