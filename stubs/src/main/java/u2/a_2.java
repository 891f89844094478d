// Stands in for BaseConstraintController's constraint listener (renamed): only a set element.
package u2;

public interface a_2 {
}
