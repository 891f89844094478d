// Stands in for okio.Socket (okio 3.16+, without cancel): its source and sink.
package ud;

public interface Socket {
    okio.Source getSource();

    okio.Sink getSink();
}
