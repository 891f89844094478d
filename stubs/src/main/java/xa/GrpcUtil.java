// Stands in for io.grpc.internal.GrpcUtil over the app's Status stand-in: closeQuietly, and
// statusWithDetails builds a status of the given code and description caused by another status.
package xa;

import app.support2.l1_2;
import app.support2.m1_2;

import java.io.IOException;
import java.io.InputStream;

public final class GrpcUtil {
    public static void closeQuietly(InputStream in) {
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }

    public static m1_2 statusWithDetails(l1_2 code, String description, m1_2 cause) {
        return new m1_2(code, description, new RuntimeException(cause.toString()));
    }
}
