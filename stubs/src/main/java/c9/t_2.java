package c9;

/**
 * Stand-in for a class the shrinker merged under this name: the client settings type of Play
 * services' Api.AbstractClientBuilder.buildClient (used only as a type).
 */
public class t_2 {
}
