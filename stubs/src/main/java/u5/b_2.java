// Stands in for datatransport's dagger Factory (renamed): get().
package u5;

public interface b_2 {
    Object get();
}
