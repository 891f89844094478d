// Stands in for Trilead's crypto.digest.SHA1 (renamed); ad.b_2 hands on to the real SHA1.
package ad;

public final class e_2 {
}
