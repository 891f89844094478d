// Stands in for an unidentified library class (renamed): the listener of a kind-7 StateHolder.
package y3;

public class n_2 {
}
