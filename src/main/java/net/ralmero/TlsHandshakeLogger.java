/*
 * Receives completed TLS handshakes and logs the negotiated protocol version and cipher suite
 * through the shared TlsConfig's logger.
 */
package net.ralmero;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

public final class TlsHandshakeLogger implements HandshakeCompletedListener {
    public final TlsConfig tlsConfig;

    public TlsHandshakeLogger(TlsConfig tlsConfig) {
        this.tlsConfig = tlsConfig;
    }

    @Override
    public final void handshakeCompleted(HandshakeCompletedEvent event) {
        // Locking the shared TlsConfig keeps one handshake's two log lines together when
        // handshakes sharing it finish concurrently.
        synchronized (tlsConfig) {
            tlsConfig.logger.log(
                    "LBL_TLS_VERSION",
                    event.getSession().getProtocol());
            tlsConfig.logger.log(
                    "LBL_TLS_ALGORITHM",
                    event.getSession().getCipherSuite());
        }
    }
}
