// Stands in for okhttp3.internal.http2.Http2Stream (renamed, internal to OkHttp): o = the bytes it
// may still write; d(code, error) closes it with that code (kept in closedWith).
package kd;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;

public class x_2 {
    public long o;
    public ErrorCode closedWith;

    public void d(ErrorCode code, IOException error) throws IOException {
        synchronized (this) {
            if (closedWith == null) {
                closedWith = code;
            }
        }
    }
}
