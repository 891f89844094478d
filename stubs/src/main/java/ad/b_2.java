// Stands in for Trilead's crypto.digest.HMAC (renamed): HMAC over SHA-1 (e_2) or MD5 (c_2) with the
// output cut to the given length. Hands on to the real HMAC.
package ad;

import com.trilead.ssh2.crypto.digest.HMAC;
import com.trilead.ssh2.crypto.digest.MD5;
import com.trilead.ssh2.crypto.digest.SHA1;

public final class b_2 {
    public final HMAC a;

    public b_2(Object digest, byte[] key, int size) {
        this.a = new HMAC(digest instanceof c_2 ? new MD5() : new SHA1(), key, size);
    }
}
