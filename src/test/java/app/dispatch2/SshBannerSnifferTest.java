/*
 * Checks where the banner sniffer finds an SSH banner in a proxy reply, bounded by the number of
 * bytes said to be read.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class SshBannerSnifferTest {
    /**
     * The status line and blank line take 19 bytes, so the banner starts at offset 19. A length of
     * 22 covers only its first three bytes, which is not enough to match.
     */
    private final byte[] reply = "HTTP/1.1 200 OK\r\n\r\nSSH-2.0-OpenSSH\r\n".getBytes(StandardCharsets.ISO_8859_1);

    @Test
    public void findsTheBannerWithinTheReadLength() {
        assertEquals(19, SshBannerSniffer.INSTANCE.indexOfBanner(reply.length, reply));
        assertEquals(-1, SshBannerSniffer.INSTANCE.indexOfBanner(22, reply));
        assertEquals(-1, SshBannerSniffer.INSTANCE.indexOfBanner(3, reply));
    }

    @Test
    public void anOversizedLengthDoesNotOverrun() {
        byte[] noBanner = "HTTP/1.1 403 Forbidden".getBytes(StandardCharsets.ISO_8859_1);
        // A length far beyond the 22-byte array yields -1 instead of an index exception.
        assertEquals(-1, SshBannerSniffer.INSTANCE.indexOfBanner(1000, noBanner));
    }
}
