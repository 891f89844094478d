// Stands in for okhttp3.internal.http2.Http2Connection (renamed, internal to OkHttp): k the listener
// (e = onStream, d = onSettings), m the connection name, G the frame writer (a = applyAndAckSettings;
// also the writer lock), B the peer settings, l the open streams by id, t the task queue;
// a(code, streamCode, error) closes the connection (the codes are kept in closedWith).
package kd;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.internal.http2.ErrorCode;

public class p_2 {
    public Listener k;
    public String m;
    public Writer G = new Writer();
    public b0_2 B = new b0_2();
    public final Map<Integer, x_2> l = new LinkedHashMap<>();
    public Executor t;
    public ErrorCode closedWith;

    public void a(ErrorCode connectionCode, ErrorCode streamCode, IOException error) {
        closedWith = connectionCode;
    }

    public interface Listener {
        void e(x_2 stream) throws IOException;

        void d(p_2 connection, b0_2 settings);
    }

    /** The frame writer: a sends the settings acknowledgement (kept in acked). */
    public static class Writer {
        public b0_2 acked;

        public void a(b0_2 settings) throws IOException {
            acked = settings;
        }
    }
}
