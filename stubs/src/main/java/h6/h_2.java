// Stands in for an unidentified library class (renamed): the source of a kind-7 StateHolder.
package h6;

public class h_2 {
}
