package i6;

/**
 * Stand-in for Play services' Api.Client
 * under its shrunk name; the code uses it only as a type.
 */
public interface c_2 {
}
