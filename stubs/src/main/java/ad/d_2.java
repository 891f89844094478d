// The app's own synthetic string switch for SSH MAC names: 1 hmac-md5, 2 hmac-md5-96, 3 hmac-sha1,
// 4 hmac-sha1-96, 5 hmac-sha2-256, 6 hmac-sha2-512, otherwise 0.
package ad;

public final class d_2 {
    public static int b(String name) {
        switch (name) {
            case "hmac-md5": return 1;
            case "hmac-md5-96": return 2;
            case "hmac-sha1": return 3;
            case "hmac-sha1-96": return 4;
            case "hmac-sha2-256": return 5;
            case "hmac-sha2-512": return 6;
            default: return 0;
        }
    }
}
