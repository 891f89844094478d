// Stands in for okhttp3.internal.connection.Exchange.RequestBodySink (renamed) on an upgraded
// socket (no length limit): when the sink fails or closes, the exchange's socket sink is done.
package hd;

import app.misc.StateHolder;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class RequestBodySink extends ForwardingSink {
    private final StateHolder exchange;
    private boolean completed;

    public RequestBodySink(StateHolder exchange, Sink delegate, long contentLength, boolean socket) {
        super(delegate);
        this.exchange = exchange;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        try {
            super.write(source, byteCount);
        } catch (IOException e) {
            throw complete(e);
        }
    }

    @Override
    public void close() throws IOException {
        super.close();
        complete(null);
    }

    private IOException complete(IOException e) {
        if (completed) {
            return e;
        }
        completed = true;
        return StateHolder.finishExchange(exchange, true, e, 8);
    }
}
