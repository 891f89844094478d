// Stands in for Trilead's crypto.digest.MD5 (renamed); ad.b_2 hands on to the real MD5.
package ad;

public final class c_2 {
}
