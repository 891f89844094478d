package app.network;

import io.grpc.Channel;
import io.grpc.ClientInterceptor;

/**
 * The backend connection that the services share: the channel and the interceptor that marks
 * each call with this device.
 */
public final class ApiClient {
    public final Channel channel;
    public final ClientInterceptor interceptor;

    public ApiClient(Channel channel, ClientInterceptor interceptor) {
        this.channel = channel;
        this.interceptor = interceptor;
    }
}
