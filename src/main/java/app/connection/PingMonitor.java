package app.connection;

import android.content.Context;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import app.settings.SettingsRepository;
import config.ConfigValue;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import logging.Logger;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * The ping monitor (also written PingState): PingControlReceiver starts and stops its loop
 * (BackgroundTaskFactory kind 1), which measures the ping while isRunning and reports it to
 * context. The target is the APP_PING_HOST setting ("host:port"); without it nothing is measured.
 */
public final class PingMonitor implements KoinComponent {
    public static volatile boolean isRunning;
    public static volatile Context context;
    public static volatile Thread thread;
    public static volatile int failureCount;
    public static final Logger logger = new Logger();
    public static final Lazy settingsStore;

    static {
        PingMonitor monitor = new PingMonitor();
        settingsStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> monitor.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
    }

    /**
     * The time in ms to open a TCP connection to the ping target, or -1 when it fails or no target
     * is set.
     */
    public static long measurePing() {
        ConfigValue target = SettingsRepository.current((SettingsRepository) settingsStore.getValue()).value.get("APP_PING_HOST");
        if (target == null) {
            return -1L;
        }
        String hostPort = String.valueOf(target.value);
        int colon = hostPort.lastIndexOf(':');
        String host = colon > 0 ? hostPort.substring(0, colon) : hostPort;
        int port = colon > 0 ? Integer.parseInt(hostPort.substring(colon + 1)) : 80;
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), 3000);
            return Math.max(1L, (System.nanoTime() - start) / 1000000L);
        } catch (IOException e) {
            return -1L;
        }
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
