package app.connection;

import android.content.Context;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Only what the ping loop (BackgroundTaskFactory kind 1) uses of the ping monitor: whether it runs,
 * the context it reports to, the miss counter and one measurement. A measurement is the time in ms
 * to open a TCP connection to target, 0 when there is no target or it cannot be reached. The rest
 * (also written PingState) is written with the connection and core files.
 */
public final class PingMonitor {
    public static volatile boolean isRunning;
    public static volatile Context context;
    public static volatile int failureCount;
    public static volatile InetSocketAddress target;

    private PingMonitor() {
    }

    public static long measurePing() {
        InetSocketAddress address = target;
        if (address == null) {
            return 0L;
        }
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(address, 5000);
            return Math.max(1L, (System.nanoTime() - start) / 1_000_000L);
        } catch (IOException e) {
            return 0L;
        }
    }
}
