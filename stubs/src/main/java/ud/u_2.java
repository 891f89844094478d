// Stands in for okio.Sink (renamed); it extends the real one.
package ud;

public interface u_2 extends okio.Sink {
}
