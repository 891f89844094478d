package j6;

/**
 * Stand-in for Play services' internal ConnectionCallbacks
 * under its shrunk name; the code uses it only as a type.
 */
public interface m_2 {
}
