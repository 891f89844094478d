package app.vpn.host;

/**
 * Kind 0: pairs a port with the host, as "host:port".
 */
public final class HostPortMapper implements yb.l_2 {
    public final int kind;
    public final String host;

    public HostPortMapper(int kind, String host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object j(Object port) {
        return host + ":" + port;
    }
}
