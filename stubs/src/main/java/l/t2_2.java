// Stands in for a merged class (renamed). As io.grpc.internal.StreamListener.MessageProducer
// (kind other than 18): o() = next message or null, taken from a. As location's token-cancel
// listener (kind 18): a = the ICancelToken.
package l;

import java.io.InputStream;
import java.util.Iterator;

public final class t2_2 {
    public final int kind;
    public final Object a;

    public t2_2(int kind, Object a) {
        this.kind = kind;
        this.a = a;
    }

    public InputStream o() {
        Iterator messages = (Iterator) a;
        return messages.hasNext() ? (InputStream) messages.next() : null;
    }
}
