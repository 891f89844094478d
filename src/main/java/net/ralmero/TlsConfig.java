package net.ralmero;
import kotlin.jvm.internal.Intrinsics;

import logging.Logger2;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;


public final class TlsConfig {

    public final String protocol;
    public final SSLSocketFactory socketFactory;
    public final Logger2 logger;

    public static final TrustAllManager trustAll = new TrustAllManager();

    /**
     * The protocol string is only stored; the context below is always requested as "TLS".
     */
    public TlsConfig(String tlsVersion, Logger2 logger) throws KeyManagementException, NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter(tlsVersion, "tlsVersion");
        this.protocol = tlsVersion;
        this.logger = logger;
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // The platform's default trust managers verify the server's certificate chain.
        sslContext.init(null, null, new SecureRandom());
        // Null key managers make the context use the platform defaults for the client key side as
        // well.
        this.socketFactory = sslContext.getSocketFactory();
    }
}
