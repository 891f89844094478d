// Stands in for io.grpc.internal.GrpcUtil (renamed): b = closeQuietly; i builds a status of the
// given code and description caused by another status.
package xa;

import app.support2.l1_2;
import app.support2.m1_2;

import java.io.IOException;
import java.io.InputStream;

public final class a1_2 {
    public static void b(InputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }

    public static m1_2 i(l1_2 code, String description, m1_2 cause) {
        return new m1_2(code, description, new RuntimeException(cause.toString()));
    }
}
