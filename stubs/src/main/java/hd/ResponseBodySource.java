// Stands in for okhttp3.internal.connection.Exchange.ResponseBodySource (renamed) on an upgraded
// socket: when the source ends, fails or closes, the exchange's socket source is done (once).
package hd;

import app.misc.StateHolder;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ResponseBodySource extends ForwardingSource {
    private final StateHolder exchange;
    private boolean completed;

    public ResponseBodySource(StateHolder exchange, Source delegate) {
        super(delegate);
        this.exchange = exchange;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            long read = super.read(sink, byteCount);
            if (read == -1L) {
                complete(null);
            }
            return read;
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
        return StateHolder.finishExchange(exchange, true, e, 4);
    }
}
