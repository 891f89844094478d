/*
 * Checks that the handshake listener logs the negotiated protocol and cipher suite as two
 * consecutive labelled lines. It logs through the logger of the config it was built with.
 */
package net.ralmero;

import static org.junit.Assert.assertEquals;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import logging.Logger;
import org.junit.Test;

public class TlsHandshakeLoggerTest {
    @Test
    public void logsTheHandshakeThroughTheConfigsLogger() throws Exception {
        TlsConfig config = new TlsConfig("example.com", new Logger());
        SSLSocket socket = (SSLSocket) config.socketFactory.createSocket();
        SSLSession session = SSLContext.getDefault().createSSLEngine().getSession();
        // Logger.lines is static, so the test reads only the lines added after its current size.
        int before = Logger.lines.size();

        new TlsHandshakeLogger(config).handshakeCompleted(new HandshakeCompletedEvent(socket, session));

        assertEquals("LBL_TLS_VERSION " + session.getProtocol(), Logger.lines.get(before));
        assertEquals("LBL_TLS_ALGORITHM " + session.getCipherSuite(), Logger.lines.get(before + 1));
    }
}
