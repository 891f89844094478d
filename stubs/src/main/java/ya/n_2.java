// Stands in for io.grpc.okhttp.OkHttpClientTransport (renamed); only its name is used, as the
// frame logger's name.
package ya;

public final class n_2 {
}
