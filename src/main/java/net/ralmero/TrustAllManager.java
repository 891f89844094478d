/*
 * X509TrustManager whose two check methods return without throwing, so any client or server
 * certificate chain passes, and which advertises no accepted issuers.
 */
package net.ralmero;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] certificates, String authType) {
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] certificates, String authType) {
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // A new empty array on each call.
        return new X509Certificate[0];
    }
}
