package app.network;

import app.rpc.RpcChannel;
import app.rpc.RpcInterceptor;

/**
 * The backend connection that the services share: the channel and the interceptor that marks
 * each call with this device.
 */
public final class ApiClient {
    public final RpcChannel channel;
    public final RpcInterceptor interceptor;

    public ApiClient(RpcChannel channel, RpcInterceptor interceptor) {
        this.channel = channel;
        this.interceptor = interceptor;
    }
}
