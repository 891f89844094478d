// Stand-in for a DI provider (javax.inject.Provider-like) that AdapterState is built from.
package sources;

public interface SourceProvider {
}
