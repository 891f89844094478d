package i6;

/**
 * Stand-in for Play services' GoogleApiClient.OnConnectionFailedListener
 * under its shrunk name; the code uses it only as a type.
 */
public interface h_2 {
}
