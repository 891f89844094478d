// Stands in for okio.Socket (okio 3.16+, renamed): j = source, b = sink.
package ud;

public interface t_2 {
    s_2 j();

    u_2 b();
}
