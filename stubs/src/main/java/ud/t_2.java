// Stands in for okio.Socket (okio 3.16+, renamed): j = source, b = sink.
package ud;

public interface t_2 {
    okio.Source j();

    okio.Sink b();
}
