package app.vpn.host;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0: pairs a port with the host, as "host:port".
 */
public final class HostPortMapper implements Function1<Object, Object> {
    public final int kind;
    public final String host;

    public HostPortMapper(int kind, String host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object invoke(Object port) {
        return host + ":" + port;
    }
}
