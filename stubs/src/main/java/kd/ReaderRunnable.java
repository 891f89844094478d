// Stands in for Http2Connection.ReaderRunnable (renamed): connection = its connection.
package kd;

public final class ReaderRunnable {
    public final Http2Connection connection;

    public ReaderRunnable(Http2Connection connection) {
        this.connection = connection;
    }
}
