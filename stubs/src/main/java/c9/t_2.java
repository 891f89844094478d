package c9;

/**
 * Stand-in for a class the shrinker merged under this name: the client settings type of Play
 * services' Api.AbstractClientBuilder.buildClient (used only as a type), and in TaggedHolder
 * Trilead's CryptoWishList: a kex, b host key, c/d ciphers, e/f MACs (each a String[]).
 */
public class t_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
}
