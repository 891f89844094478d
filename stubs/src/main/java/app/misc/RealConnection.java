// Stands in for OkHttp 5's okhttp3.internal.connection.RealConnection (plain, with its members'
// names), kept out of OkHttp's package so the real class stays usable: the java.net socket,
// noNewExchanges and trackFailure.
package app.misc;

import java.io.IOException;
import java.net.Socket;

public final class RealConnection {
    public final Socket javaNetSocket;
    public boolean noNewExchanges;
    public int failures;

    public RealConnection(Socket socket) {
        this.javaNetSocket = socket;
    }

    public synchronized void noNewExchanges() {
        noNewExchanges = true;
    }

    public synchronized void trackFailure(hd.RealCall call, IOException e) {
        failures++;
        noNewExchanges = true;
    }
}
