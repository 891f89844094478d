// Stands in for okio.Source (renamed); it extends the real one.
package ud;

public interface s_2 extends okio.Source {
}
