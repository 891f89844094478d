// Stands in for an unidentified library class (renamed) that owns a kind-19 MultiRoleHolder.
package o9;

public final class y_2 {
}
