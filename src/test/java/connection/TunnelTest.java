/*
 * Assembles Tunnel chains for SSH_DIRECT, SSH_PROXY, SSL_DIRECT and SSL_PROXY in tunnel(). It then
 * checks that bytes sent through the tunnel's SOCKS port come back from a loopback echo server.
 * startHosts starts everything once for the class: an SSH server, the echo server, an HTTP CONNECT
 * proxy that records request heads, and a TLS endpoint that records SNI names and relays to the
 * SSH server. Each listener accepts on daemon threads through serve, and stopHosts closes them
 * all. proxied, snis and Logger.lines are shared across tests, so each test clears them or
 * remembers their size first.
 */
package connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import address.Address;
import address.PayloadSpec;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import app.support2.SocketPool;
import callbacks.TunnelCallback;
import chain.ChainBuilder;
import handlers.SocketHandler;
import handlers.SshHandler;
import hop.Hop;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import javax.net.ssl.*;
import layers.LayerContext;
import logging.Logger;
import messages.ServiceMessage;
import net.ralmero.TlsConfig;
import org.apache.sshd.common.NamedFactory;
import org.apache.sshd.common.cipher.BuiltinCiphers;
import org.apache.sshd.common.kex.BuiltinDHFactories;
import org.apache.sshd.common.mac.BuiltinMacs;
import org.apache.sshd.common.signature.BuiltinSignatures;
import org.apache.sshd.server.ServerBuilder;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import profile.TunnelProfile;
import request.RequestBuilder;
import socket.SocketSettings;
import status.VpnServiceHost;
import util.Delimiter;
import vpn.TunnelConfig;

/**
 * The SSH/SSL/proxy modes, built the way SshVpnServiceManager.startTunnel builds them, against a
 * real SSH server, an HTTP proxy and a TLS endpoint on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class TunnelTest {
    /**
     * Used both as the certificate's CN and as the configs' SNI, so snis can be compared with it
     * directly.
     */
    static final String SNI = "sni.example.test";
    static final String PAYLOAD = "CONNECT [host_port] HTTP/1.1[crlf]#Host: [host][crlf][crlf]";
    static SshServer sshd;
    static final List<ServerSocket> servers = new ArrayList<>();
    /**
     * Chosen by the OS when the listeners bind, and filled in by startHosts.
     */
    static int echoPort, proxyPort, tlsPort;
    static final List<String> proxied = Collections.synchronizedList(new ArrayList<>());
    /**
     * Set by tunnel() to the profile it just built, so connectAndEcho can read the SOCKS port from
     * it.
     */
    static TunnelProfile lastProfile;
    static final List<String> snis = Collections.synchronizedList(new ArrayList<>());

    /**
     * Wraps the Robolectric application as a VpnServiceHost for Tunnel, adding no methods of its
     * own.
     */
    static class Host extends ContextWrapper implements VpnServiceHost {
        Host(Application app) {
            super(app);
        }
    }

    @BeforeClass
    public static void startHosts() throws Exception {
        sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        sshd.setPort(0);
        SimpleGeneratorHostKeyProvider keys = new SimpleGeneratorHostKeyProvider();
        keys.setAlgorithm("RSA");
        sshd.setKeyPairProvider(keys);
        sshd.setPasswordAuthenticator((user, password, session) -> "user".equals(user) && "secret".equals(password));
        sshd.setForwardingFilter(AcceptAllForwardingFilter.INSTANCE);
        // Trilead SSH2 speaks only the SHA-1 era algorithms.
        sshd.setKeyExchangeFactories(NamedFactory.setUpTransformedFactories(
                false, Collections.singletonList(BuiltinDHFactories.dhg14), ServerBuilder.DH2KEX));
        sshd.setSignatureFactories(Collections.singletonList(BuiltinSignatures.rsa));
        sshd.setMacFactories(Collections.singletonList(BuiltinMacs.hmacsha1));
        sshd.setCipherFactories(Collections.singletonList(BuiltinCiphers.aes128ctr));
        sshd.start();

        // The echo handler copies each connection's input back to its output until the client
        // closes.
        echoPort = serve(new ServerSocket(0, 50, InetAddress.getLoopbackAddress()), s -> s.getInputStream().transferTo(s.getOutputStream()));
        proxyPort = serve(new ServerSocket(0, 50, InetAddress.getLoopbackAddress()), TunnelTest::proxy);

        // Each run makes a new self-signed RSA certificate for the SNI name, valid for 2 days. The
        // certificate is exported and then imported into a separate PKCS12 trust store.
        Path dir = Files.createTempDirectory("tls");
        String keystore = dir.resolve("server.p12").toString();
        // Runs the keytool of the running JDK, so no PATH lookup is involved.
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        run(keytool, "-genkeypair", "-alias", "tls", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=" + SNI,
                "-validity", "2", "-storetype", "PKCS12", "-keystore", keystore, "-storepass", "changeit");
        run(keytool, "-exportcert", "-alias", "tls", "-keystore", keystore, "-storepass", "changeit", "-file", dir.resolve("c.cer").toString());
        run(keytool, "-importcert", "-noprompt", "-alias", "tls", "-file", dir.resolve("c.cer").toString(),
                "-storetype", "PKCS12", "-keystore", dir.resolve("trust.p12").toString(), "-storepass", "changeit");
        // TlsConfig uses the default trust managers: they trust what this store holds.
        System.setProperty("javax.net.ssl.trustStore", dir.resolve("trust.p12").toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, "changeit".toCharArray());
        }
        // The JDK's SunJSSE provider is named explicitly for the server side; Conscrypt is
        // switched off for the whole class.
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        // Only key managers are given, so the server presents its certificate and requests none
        // from clients.
        ctx.init(kmf.getKeyManagers(), null, null);
        SSLServerSocket tls = (SSLServerSocket) ctx.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getLoopbackAddress());
        SSLParameters params = tls.getSSLParameters();
        // Type 0 is host_name. The matcher accepts any name and records its ASCII bytes, so snis
        // holds exactly what the client sent; a handshake without SNI records nothing.
        params.setSNIMatchers(Collections.singletonList(new SNIMatcher(0) {
            @Override
            public boolean matches(SNIServerName name) {
                snis.add(new String(name.getEncoded(), StandardCharsets.US_ASCII));
                return true;
            }
        }));
        tls.setSSLParameters(params);
        // The TLS endpoint carries the SSH stream to the SSH server.
        tlsPort = serve(tls, s -> relay(s, new Socket("127.0.0.1", sshd.getPort())));
    }

    @AfterClass
    public static void stopHosts() throws Exception {
        sshd.stop(true);
        // Closing a listener makes accept throw in serve's thread, which ends that thread's loop.
        for (ServerSocket s : servers) s.close();
    }

    interface Handler {
        void handle(Socket s) throws IOException;
    }

    /**
     * Records the listener for stopHosts, then accepts on a daemon thread and handles each
     * connection on a thread of its own. A handler's IOException is dropped, and an accept failure
     * ends the loop. The bound port is returned at once, before any connection arrives.
     */
    static int serve(ServerSocket server, Handler handler) {
        servers.add(server);
        Thread t = new Thread(() -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    new Thread(() -> {
                        try {
                            handler.handle(s);
                        } catch (IOException ignored) {
                        }
                    }).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        t.setDaemon(true);
        t.start();
        return server.getLocalPort();
    }

    static void run(String... cmd) throws Exception {
        // Fails the class setup unless the command exits with 0.
        assertEquals(0, new ProcessBuilder(cmd).redirectErrorStream(true).start().waitFor());
    }

    /** Reads the request head, records it, answers 200 and joins the CONNECT target. */
    static void proxy(Socket s) throws IOException {
        InputStream in = s.getInputStream();
        StringBuilder head = new StringBuilder();
        // Reads one byte at a time until the blank line, so nothing past the head is taken from
        // the stream. If the client closes first, the handler returns without a reply.
        while (head.indexOf("\r\n\r\n") < 0) {
            int b = in.read();
            if (b < 0) return;
            head.append((char) b);
        }
        proxied.add(head.toString());
        String[] target = head.toString().split(" ")[1].split(":");
        Socket upstream = new Socket(target[0], Integer.parseInt(target[1]));
        // The 200 is written only after the upstream socket has connected; an unreachable target
        // ends the handler by exception with no reply.
        s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        relay(s, upstream);
    }

    static void relay(Socket a, Socket b) throws IOException {
        handlers.SshHandlerKt.pipe(a.getInputStream(), b.getOutputStream(), a, b);
        handlers.SshHandlerKt.pipe(b.getInputStream(), a.getOutputStream(), a, b);
    }

    /** The chain of SshVpnServiceManager.startTunnel for the mode, and the Tunnel over it. */
    static Tunnel tunnel(String mode, TunnelConfig config) throws Exception {
        Logger logger = new TunnelCallback(20);
        SocketSettings settings = new SocketSettings();
        settings.setConnectTimeout(5000);
        settings.setReadTimeout(120000);
        settings.setLogger(new TunnelCallback(19));
        RequestBuilder request = new RequestBuilder();
        request.setHost("exemple.com");
        request.setPort(80);
        SocketPool pool = new SocketPool(4);
        LayerContext context = new LayerContext();
        ChainBuilder chain = new ChainBuilder(0);
        chain.setContext(context);
        chain.setPool(pool);
        chain.setLogger(logger);
        List<Hop> hops = chain.getHops();
        List<Object> handlers = chain.getHandlers();
        // PROXY modes dial the proxy first; the other modes dial the server itself.
        boolean proxied = mode.endsWith("PROXY");
        hops.add(new Hop(proxied ? new Address(config.getProxyPort(), config.getProxyHost())
                : new Address(config.getServerPort(), config.getServerHost())));
        // Every mode except SSL_DIRECT adds a request hop: the payload split at #, the server host
        // as target, and the server port replacing the 80 set above.
        if (!mode.equals("SSL_DIRECT")) {
            request.setPayload(new PayloadSpec(config.getPayload(), new Delimiter("#"), 2));
            request.setTarget(new PayloadSpec(config.getServerHost(), null, 6));
            request.setPort(config.getServerPort());
            hops.add(new Hop(request.build(), (byte) 0));
        }
        handlers.add(new SocketHandler(settings, pool, 0));
        // SSL modes add a TLS hop with the config's SSL payload and a TLS handler using the
        // config's SNI. SSL_PROXY thus has hops proxy, request and TLS, with handlers socket, TLS
        // and SSH. SSH_DIRECT has hops server and request, with handlers socket and SSH.
        if (mode.startsWith("SSL")) {
            hops.add(new Hop(new PayloadSpec(config.getSslPayload(), null, 6)));
            handlers.add(new SocketHandler(new TlsConfig(config.getSni(), logger), pool, 1));
        }
        // The SSH handler is added last in every mode.
        handlers.add(new SshHandler(pool, context, logger));
        TunnelProfile profile = new TunnelProfile(config.getName(), false, config.getServerHost(), config.getServerPort(),
                config.getUsername(), config.getPassword(), config.getSniSuggestions(), null, chain.build());
        Tunnel tunnel = new Tunnel(new Host(RuntimeEnvironment.getApplication()), logger, profile);
        // start gets a line callback that ignores each line and returns Kotlin's Unit.
        tunnel.start(line -> kotlin.Unit.INSTANCE);
        lastProfile = profile;
        return tunnel;
    }

    static TunnelConfig config(String mode, int serverPort, String password) {
        boolean proxied = mode.endsWith("PROXY");
        // Only PROXY modes get a proxy host, the proxy port and the CONNECT payload; the others
        // get an empty payload and no proxy.
        return new TunnelConfig("Test", mode, "127.0.0.1", serverPort, "user", password, SNI, null,
                Collections.emptyList(), "", proxied ? "127.0.0.1" : null, proxied ? proxyPort : null, proxied ? PAYLOAD : "");
    }

    /** Connects, then sends bytes to the echo server through the tunnel's SOCKS port. */
    static void connectAndEcho(String mode, int serverPort) throws Exception {
        Tunnel tunnel = tunnel(mode, config(mode, serverPort, "secret"));
        try {
            assertTrue(tunnel.connect());
            // The socket goes through a SOCKS proxy at the profile's SOCKS port. createUnresolved
            // leaves resolving the echo address to the proxy.
            Socket socket = new Socket(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", lastProfile.getSocksPort())));
            socket.setSoTimeout(10000);
            socket.connect(InetSocketAddress.createUnresolved("127.0.0.1", echoPort));
            socket.getOutputStream().write("ping".getBytes(StandardCharsets.US_ASCII));
            // readNBytes(4) blocks until four bytes arrive or the stream ends; the 10 s socket
            // timeout bounds that wait.
            assertArrayEquals("ping".getBytes(StandardCharsets.US_ASCII), socket.getInputStream().readNBytes(4));
            socket.close();
        } finally {
            // Disconnect runs even when connect or the echo fails, so the next test starts without
            // this session.
            tunnel.disconnect();
        }
    }

    @Test
    public void sshDirectForwardsThroughTheSession() throws Exception {
        connectAndEcho("SSH_DIRECT", sshd.getPort());
    }

    @Test
    public void sshProxySendsTheSplitPayloadWithTheTarget() throws Exception {
        proxied.clear();
        connectAndEcho("SSH_PROXY", sshd.getPort());
        assertEquals(Collections.singletonList("CONNECT 127.0.0.1:" + sshd.getPort() + " HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n"), proxied);
    }

    @Test
    public void sslDirectSendsTheSni() throws Exception {
        snis.clear();
        int before = Logger.lines.size();
        // The TLS endpoint relays to sshd, so here the SSH session runs inside TLS.
        connectAndEcho("SSL_DIRECT", tlsPort);
        assertEquals(Collections.singletonList(SNI), snis);
        // Only lines logged during this test are searched, starting from the size recorded before
        // it.
        assertTrue(Logger.lines.subList(before, Logger.lines.size()).stream().anyMatch(l -> l.startsWith("LBL_TLS_VERSION")));
    }

    @Test
    public void sslProxyLogsTheProxyReplyBeforeTls() throws Exception {
        proxied.clear();
        snis.clear();
        int before = Logger.lines.size();
        connectAndEcho("SSL_PROXY", tlsPort);
        // The CONNECT targets the TLS port, so TLS runs inside the proxied stream.
        assertEquals(Collections.singletonList("CONNECT 127.0.0.1:" + tlsPort + " HTTP/1.1\r\nHost: 127.0.0.1\r\n\r\n"), proxied);
        assertEquals(Collections.singletonList(SNI), snis);
        assertTrue(Logger.lines.subList(before, Logger.lines.size()).contains("<b>HTTP/1.1 200 Connection established</b>"));
    }

    static ServiceMessage lastSent() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Takes the application's most recent broadcast from Robolectric's shadow; get throws if
        // nothing was sent.
        return ServiceMessage.fromValue(sent.get(sent.size() - 1).getIntExtra("key", -1));
    }

    @Test
    public void wrongPasswordEndsInAuthFailed() throws Exception {
        Tunnel tunnel = tunnel("SSH_DIRECT", config("SSH_DIRECT", sshd.getPort(), "wrong"));
        assertFalse(tunnel.connect());
        assertEquals(ServiceMessage.MSG_STATE_AUTH_FAILED, lastSent());
    }

    @Test
    public void aRefusingProxyEndsAtOnceInAuthFailed() throws Exception {
        // This proxy answers 403 and then reads until the client closes, so the client sees no end
        // of stream.
        int refusing = serve(new ServerSocket(0, 50, InetAddress.getLoopbackAddress()), s -> {
            s.getOutputStream().write("HTTP/1.1 403 Forbidden\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            s.getInputStream().transferTo(OutputStream.nullOutputStream());
        });
        TunnelConfig config = new TunnelConfig("Test", "SSH_PROXY", "127.0.0.1", sshd.getPort(), "user", "secret", SNI, null,
                Collections.emptyList(), "", "127.0.0.1", refusing, PAYLOAD);
        long start = System.currentTimeMillis();
        assertFalse(tunnel("SSH_PROXY", config).connect());
        // The proxy keeps the connection open: only the refusal read in its reply ends it early.
        assertTrue(System.currentTimeMillis() - start < 20000);
        assertEquals(ServiceMessage.MSG_STATE_AUTH_FAILED, lastSent());
    }
}
