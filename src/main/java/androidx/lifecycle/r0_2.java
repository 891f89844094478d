package androidx.lifecycle;

import app.dispatch2.ProxySocket;
import app.dispatch2.SniffingInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import kotlin.jvm.functions.Function0;

/**
 * The app's lazy initializers that the shrinker merged under this name; kind picks the body.
 * Kind 4 is a ProxySocket's input: the wrapped socket's stream, read through a sniffer.
 */
public final class r0_2 implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public r0_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        ProxySocket socket = (ProxySocket) owner;
        try {
            return new SniffingInputStream(socket.socket.getInputStream(), socket.cancellationSignal, socket.protocolSniffer, socket.logger);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
