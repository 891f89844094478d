// Stands in for datatransport's SchemaManager (renamed). Only passed on.
package z5;

public class j_2 {
}
