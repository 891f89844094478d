/*
 * Runs a foreground service that accepts TCP clients on a port taken from the start intent and
 * serves each one as an HTTP CONNECT tunnel. onStartCommand either tears everything down (the stop
 * action) or posts the notification and, if no socket is open yet, binds one and hands it to an
 * accept thread. Each accepted client gets its own thread running serve, which reads the request
 * head, opens the remote socket and relays bytes both ways through copy. The fields server and
 * isRunning are shared by onStartCommand, stopProxy and onDestroy, and closing server is what ends
 * the accept loop.
 */
package com.core.hotspot.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * Shares the device's connection (the VPN) with hotspot clients: a foreground service running an
 * HTTP CONNECT proxy on PROXY_SERVER_PORT_KEY. HOTSPOT_START_SERVICE starts it, HOTSPOT_STOP_SERVICE
 * stops it; isRunning tells which.
 */
public final class HotSpotService extends Service {
    /**
     * Volatile so that other threads see the latest value; it is set only after bind succeeds and
     * cleared in stopProxy.
     */
    public static volatile boolean isRunning;
    private ServerSocket server;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        // The stop action closes the socket before leaving the foreground, and START_NOT_STICKY
        // keeps the system from restarting the service afterwards.
        if ("HOTSPOT_STOP_SERVICE".equals(action)) {
            stopProxy();
            stopForeground(true);
            stopSelf();
            return START_NOT_STICKY;
        }
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("hotspot", "Hotspot", NotificationManager.IMPORTANCE_LOW));
        startForeground(5578, new Notification.Builder(this, "hotspot").setSmallIcon(android.R.drawable.stat_sys_upload).setContentTitle("Hotspot").build());
        // A non-null server means the proxy is already listening, so a repeated start only
        // refreshes the notification and never opens a second socket.
        if (server == null) {
            try {
                server = new ServerSocket();
                // With no PROXY_SERVER_PORT_KEY extra the port is 5578; an address given only a
                // port binds the wildcard address, so clients on any interface can connect.
                server.bind(new InetSocketAddress(intent.getIntExtra("PROXY_SERVER_PORT_KEY", 5578)));
                isRunning = true;
                // The thread gets its own reference because stopProxy later sets server to null;
                // the loop watches this socket and ends only when it is closed.
                ServerSocket listening = server;
                new Thread(() -> accept(listening), "HotSpot-Proxy").start();
            } catch (IOException e) {
                // A failed bind still leaves a created socket behind; stopProxy closes it and
                // resets server and isRunning so that a later start can try again.
                stopProxy();
            }
        }
        return START_STICKY;
    }

    private void accept(ServerSocket listening) {
        // Once stopProxy closes the socket, accept throws and the method returns.
        while (!listening.isClosed()) {
            try {
                Socket client = listening.accept();
                new Thread(() -> serve(client), "HotSpot-Client").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One CONNECT request: "CONNECT host:port", then bytes both ways until either side closes. */
    private static void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            int b;
            // Reads one byte at a time so that nothing past the blank line is consumed; any bytes
            // after it stay in in for copy. Example: "CONNECT example.com:443 HTTP/1.1\r\n\r\n"
            // splits into request[0] "CONNECT" and request[1] "example.com:443".
            while (head.indexOf("\r\n\r\n") < 0 && (b = in.read()) != -1) {
                head.append((char) b);
            }
            String[] request = head.toString().split(" ");
            if (request.length < 2 || !"CONNECT".equals(request[0])) {
                c.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                return;
            }
            // The port is taken after the last colon, so "example.com:443" gives host
            // "example.com" and port 443; a missing colon or a bad port throws a RuntimeException,
            // which the outer catch swallows while the client socket is closed.
            int colon = request[1].lastIndexOf(':');
            try (Socket remote = new Socket(request[1].substring(0, colon), Integer.parseInt(request[1].substring(colon + 1)))) {
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                // Client-to-remote runs on a new thread and remote-to-client on this one; join
                // keeps the try-with-resources from closing remote while the upstream copy is
                // still writing.
                Thread up = new Thread(() -> copy(in, remote));
                up.start();
                copy(remote.getInputStream(), c);
                up.join();
            }
        } catch (IOException | InterruptedException | RuntimeException e) {
            // The client or the remote end went away.
        }
    }

    private static void copy(InputStream from, Socket to) {
        try {
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = from.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // A half-close lets the other end see end of stream while the opposite direction keeps
            // flowing.
            to.shutdownOutput();
        } catch (IOException e) {
            // Either side closed.
        }
    }

    /**
     * Reached from the stop action, a failed bind and onDestroy; the null check and the reset make
     * a repeated call harmless.
     */
    private void stopProxy() {
        isRunning = false;
        try {
            if (server != null) {
                server.close();
            }
        } catch (IOException e) {
            // Already closed.
        }
        server = null;
    }

    @Override
    public void onDestroy() {
        stopProxy();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
