// Stands in for okhttp3.internal.http.ExchangeCodec (renamed): its socket and its
// carrier (the connection).
package id;

import app.misc.RealConnection;

public final class ExchangeCodec {
    private final RealConnection carrier;
    private final ud.Socket socket;

    public ExchangeCodec(RealConnection carrier, ud.Socket socket) {
        this.carrier = carrier;
        this.socket = socket;
    }

    public ud.Socket getSocket() {
        return socket;
    }

    public RealConnection getCarrier() {
        return carrier;
    }
}
