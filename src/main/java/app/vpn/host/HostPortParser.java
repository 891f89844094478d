package app.vpn.host;

/**
 * The rules for reading a server address with several ports ("host:port,port" or, after the
 * rotate prefix, a list of entries): how the host, the entries and each entry's ports are split,
 * and the port used when none is given.
 */
public final class HostPortParser {
    public final Object hostSplitRegex;
    public final Object entrySplitRegex;
    public final Object portSplitRegex;
    public final int defaultPort;
    public final String prefixRotate;

    public HostPortParser(Object hostSplitRegex, Object entrySplitRegex, Object portSplitRegex, int defaultPort, String prefixRotate) {
        this.hostSplitRegex = hostSplitRegex;
        this.entrySplitRegex = entrySplitRegex;
        this.portSplitRegex = portSplitRegex;
        this.defaultPort = defaultPort;
        this.prefixRotate = prefixRotate;
    }
}
