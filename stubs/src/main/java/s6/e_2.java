// Stands in for a merged class (renamed); here only the client type of a kind-27 TaggedHolder.
package s6;

public class e_2 {
}
