// Stands in for an unidentified measurement class (renamed); only passed to a constructor.
package d7;

public final class b0_2 {
}
