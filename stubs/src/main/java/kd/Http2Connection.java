// Stands in for okhttp3.internal.http2.Http2Connection (renamed, internal to OkHttp): the listener
// (onStream, onSettings), the connection name, the frame writer (applyAndAckSettings; also the
// writer lock), the peer settings, the open streams by id, the settings listener queue; close(code,
// streamCode, error) closes the connection (the codes are kept in closedWith).
package kd;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.internal.http2.ErrorCode;

public class Http2Connection {
    public Listener listener;
    public String connectionName;
    public Writer writer = new Writer();
    public Settings peerSettings = new Settings();
    public final Map<Integer, Http2Stream> streams = new LinkedHashMap<>();
    public Executor settingsListenerQueue;
    public ErrorCode closedWith;

    public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException error) {
        closedWith = connectionCode;
    }

    public interface Listener {
        void onStream(Http2Stream stream) throws IOException;

        void onSettings(Http2Connection connection, Settings settings);
    }

    /** The frame writer: applyAndAckSettings sends the settings acknowledgement (kept in acked). */
    public static class Writer {
        public Settings acked;

        public void applyAndAckSettings(Settings settings) throws IOException {
            acked = settings;
        }
    }
}
