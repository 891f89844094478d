package i6;

/**
 * Stand-in for Play services' GoogleApiClient.ConnectionCallbacks
 * under its shrunk name; the code uses it only as a type.
 */
public interface g_2 {
}
