package app.runtime;

/**
 * Only what BackgroundTaskFactory reads of the V2Ray path's runtime (kind 11 logs its tun2socks
 * output); the rest of VpnRuntime is written with the connection and core files.
 */
public final class VpnRuntime {
    public static volatile Process tun2socksProcess;

    private VpnRuntime() {
    }
}
