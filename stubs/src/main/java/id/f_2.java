// Stands in for okhttp3.internal.http.ExchangeCodec (renamed): e() = its socket, f() = its
// carrier (the connection).
package id;

import app.misc.RealConnection;

public final class f_2 {
    private final RealConnection carrier;
    private final ud.t_2 socket;

    public f_2(RealConnection carrier, ud.t_2 socket) {
        this.carrier = carrier;
        this.socket = socket;
    }

    public ud.t_2 e() {
        return socket;
    }

    public RealConnection f() {
        return carrier;
    }
}
