// Stands in for Play services' Api.ApiOptions.NO_OPTIONS: the location client takes no options.
package api;

public final class NoApiOptions {
    public static final NoApiOptions INSTANCE = new NoApiOptions();
}
