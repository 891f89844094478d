// Stands in for a merged class (renamed); in TaggedHolder it is Trilead's CryptoWishList: a kex,
// b host key, c/d ciphers, e/f MACs (each a String[]).
package c9;

public class t_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
}
