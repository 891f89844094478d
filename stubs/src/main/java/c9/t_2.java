package c9;

/**
 * Stand-in for the client settings type of Play services' Api.AbstractClientBuilder.buildClient
 * under its shrunk name; the code uses it only as a type.
 */
public class t_2 {
}
