// Stand-in for a DI factory (Dagger Factory.get()) under the name and member the files use.
package providers;

public interface InstanceSource {
    Object buildState();
}
