// Stands in for the optional DNSTT module (the DNS-tunnel client that dnstt.ProxyBridge reaches by
// reflection under this name). Its DNS transport can't run here: start() answers on the callback
// the way the module does, its log lines as text, then the call that says its tunnel is up.
package com.taldalio.dnstt;

import android.content.Context;

import vpn.TunnelConfig;

public final class DnsttModule {
    /** The module's callback interface, implemented by the app through a dynamic proxy. */
    public interface Callback {
        void log(String line);

        void onConnected();
    }

    public static void start(Context context, TunnelConfig config, Callback callback) {
        callback.log("tunnel to " + config.getServerHost() + ":" + config.getServerPort() + " up");
        callback.onConnected();
    }

    /** Nothing keeps running after start() here, so there is nothing to end. */
    public static void stop() {
    }
}
