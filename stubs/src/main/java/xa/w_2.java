// Stands in for io.grpc.internal.ClientStreamListener (renamed): f = onReady, c = headersRead,
// n = messagesAvailable, j = closed.
package xa;

import io.grpc.internal.ClientStreamListener.RpcProgress;

import app.support2.m1_2;
import app.support2.z0_2;

public interface w_2 {
    void f();

    void c(z0_2 headers);

    void n(l.t2_2 producer);

    void j(m1_2 status, RpcProgress progress, z0_2 trailers);
}
