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
        TlsConfig tlsConfig = this.tlsConfig;
        synchronized (tlsConfig) {
            tlsConfig.logger.log(
                    "LBL_TLS_VERSION",
                    new Object[]{event.getSession().getProtocol()});
            tlsConfig.logger.log(
                    "LBL_TLS_ALGORITHM",
                    new Object[]{event.getSession().getCipherSuite()});
        }
    }
}
