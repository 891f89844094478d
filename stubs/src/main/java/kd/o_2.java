// Stands in for Http2Connection.ReaderRunnable (renamed): l = its connection.
package kd;

public final class o_2 {
    public final p_2 l;

    public o_2(p_2 connection) {
        this.l = connection;
    }
}
