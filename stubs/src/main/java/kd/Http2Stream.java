// Stands in for okhttp3.internal.http2.Http2Stream (renamed, internal to OkHttp): writeBytesMaximum =
// the bytes it may still write; close(code, error) closes it with that code (kept in closedWith).
package kd;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public class Http2Stream {
    public long writeBytesMaximum;
    public ErrorCode closedWith;

    public void close(ErrorCode code, IOException error) throws IOException {
        synchronized (this) {
            if (closedWith == null) {
                closedWith = code;
            }
        }
    }
}
