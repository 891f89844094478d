// Stands in for OkHttp 5's okhttp3.internal.connection.RealConnection (its members are renamed),
// kept out of OkHttp's package so the real class stays usable:
// e = the java.net socket, c() = noNewExchanges, b(call, e) = trackFailure.
package app.misc;

import java.io.IOException;
import java.net.Socket;

public final class RealConnection {
    public final Socket e;
    public boolean noNewExchanges;
    public int failures;

    public RealConnection(Socket socket) {
        this.e = socket;
    }

    public synchronized void c() {
        noNewExchanges = true;
    }

    public synchronized void b(hd.m_2 call, IOException e) {
        failures++;
        noNewExchanges = true;
    }
}
