// Stands in for datatransport's EventStoreConfig (renamed): f = DEFAULT.
package z5;

public final class a_2 {
    public static final a_2 f = new a_2();
}
