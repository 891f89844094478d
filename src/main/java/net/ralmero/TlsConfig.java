package net.ralmero;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;


public final class TlsConfig {

    public final String sni;
    public final SSLSocketFactory socketFactory;
    public final Logger logger;

    public static final TrustAllManager trustAll = new TrustAllManager();

    /**
     * The SNI is kept for the TLS layer to send; the context below is always requested as "TLS".
     */
    public TlsConfig(String sni, Logger logger) throws KeyManagementException, NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(sni, "sni");
        this.sni = sni;
        this.logger = logger;
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // The platform's default trust managers verify the server's certificate chain.
        sslContext.init(null, null, new SecureRandom());
        // Null key managers make the context use the platform defaults for the client key side as
        // well.
        this.socketFactory = sslContext.getSocketFactory();
    }
}
