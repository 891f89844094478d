// Stands in for the optional DNSTT module (the DNS-tunnel client that dnstt.ProxyBridge reaches by
// reflection under this name). Its DNS transport can't run here: start() opens the module's local
// end, where the chain dials (the config's server port, on 127.0.0.1), and relays each connection
// plainly to the server the DNS tunnel would reach (the system property "dnstt.server",
// host:port); then it answers on the callback the way the module does, its log lines as text, then
// the call that says its tunnel is up. stop() closes the local end.
package com.taldalio.dnstt;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import vpn.TunnelConfig;

public final class DnsttModule {
    private static ServerSocket localEnd;
    private static Thread relay;

    /** The module's callback interface, implemented by the app through a dynamic proxy. */
    public interface Callback {
        void log(String line);

        void onConnected();
    }

    public static void start(Context context, TunnelConfig config, Callback callback) throws IOException, InterruptedException {
        stop();
        String[] server = System.getProperty("dnstt.server", "").split(":");
        int serverPort = Integer.parseInt(server[1]);
        ServerSocket listening = new ServerSocket(config.getServerPort(), 50, InetAddress.getLoopbackAddress());
        localEnd = listening;
        relay = new Thread(() -> relay(listening, server[0], serverPort), "DNSTT-Relay");
        relay.setDaemon(true);
        relay.start();
        callback.log("tunnel to " + config.getServerHost() + ":" + config.getServerPort() + " up");
        callback.onConnected();
    }

    /** Waits for the relay to end, so that the local end's port is free again. */
    public static void stop() throws IOException, InterruptedException {
        if (localEnd != null) {
            localEnd.close();
            relay.join();
        }
    }

    private static void relay(ServerSocket listening, String host, int port) {
        while (!listening.isClosed()) {
            try {
                Socket client = listening.accept();
                try {
                    Socket server = new Socket(host, port);
                    copy(client, server);
                    copy(server, client);
                } catch (IOException e) {
                    client.close();
                }
            } catch (IOException e) {
                // stop() closed the local end.
            }
        }
    }

    /** Copies one way on its own thread until either side ends, then closes both. */
    private static void copy(Socket from, Socket to) {
        Thread copy = new Thread(() -> {
            try (from; to) {
                from.getInputStream().transferTo(to.getOutputStream());
            } catch (IOException e) {
                // A closed side ends the copy.
            }
        }, "DNSTT-Copy");
        copy.setDaemon(true);
        copy.start();
    }
}
