/*
 * Checks the proxy socket wrapper and its sniffing stream. The first test plays an HTTP proxy on a
 * loopback socket. That proxy sends a 200 reply followed at once by an SSH banner, and the test
 * expects only the banner through ProxySocket, with the status line sent to the shared Logger. The
 * second test calls the sniffer's reply and line-length checks directly.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import logging.Logger;
import net.ralmero.AtomicFlag;
import org.junit.Test;

public class ProxySocketTest {
    @Test
    public void theSshLibraryReadsFromTheBannerOnAndTheProxyReplyIsLogged() throws Exception {
        // Port 0 lets the system choose a free port, and a backlog of one fits the single client.
        try (ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            Thread proxy = new Thread(() -> {
                try (Socket peer = server.accept(); OutputStream out = peer.getOutputStream()) {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\nSSH-2.0-Test\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    // Blocks until the client writes or closes, so the peer stays open while the
                    // test reads.
                    peer.getInputStream().read();
                } catch (IOException ignored) {
                }
            });
            proxy.start();
            // Logger.lines is static and shared, so the size taken here is the index of this
            // test's first logged line.
            int before = Logger.lines.size();
            try (ProxySocket socket = new ProxySocket(new Socket(server.getInetAddress(), server.getLocalPort()), new AtomicFlag(), new Logger())) {
                InputStream in = socket.getInputStream();
                // Fourteen bytes is exactly SSH-2.0-Test plus CRLF.
                byte[] banner = new byte[14];
                int read = 0;
                // A read may return fewer bytes than asked, so the loop continues until the buffer
                // is full.
                while (read < banner.length) {
                    read += in.read(banner, read, banner.length - read);
                }
                assertEquals("SSH-2.0-Test\r\n", new String(banner, StandardCharsets.ISO_8859_1));
                // The status line is logged without its CRLF, wrapped in b tags.
                assertEquals("<b>HTTP/1.1 200 Connection established</b>", Logger.lines.get(before));
            }
            // The timeout keeps a stuck proxy thread from hanging the test.
            proxy.join(2000);
        }
    }

    @Test
    public void replyRulesOfTheSniffer() throws IOException {
        SniffingInputStream sniffer = new SniffingInputStream(InputStream.nullInputStream(), new AtomicFlag(), SshBannerSniffer.INSTANCE, null);
        assertTrue(sniffer.hasSuccessStatus("HTTP/1.1 101 Switching Protocols\r\n"));
        assertFalse(sniffer.hasSuccessStatus("HTTP/1.0 403 Forbidden\r\n"));
        assertEquals(-1, sniffer.read());
        // Lines of up to 512 characters pass, an empty line included, while 513 in one line raises
        // IOException.
        SniffingInputStream.checkLineLengths("short\n\n" + "x".repeat(512));
        assertThrows(IOException.class, () -> SniffingInputStream.checkLineLengths("x".repeat(513)));
    }
}
