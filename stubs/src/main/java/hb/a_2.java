// Stands in for javax.inject.Provider (renamed): get().
package hb;

public interface a_2 {
    Object get();
}
