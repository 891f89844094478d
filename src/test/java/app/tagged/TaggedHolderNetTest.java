/*
 * Each role is driven through its public constructors and methods on fresh holders. The SOCKS test
 * alone uses real loopback sockets, with greet driving both client and server ends from one
 * thread.
 */
package app.tagged;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.trilead.ssh2.crypto.CryptoWishList;
import com.trilead.ssh2.crypto.digest.HMAC;
import com.trilead.ssh2.transport.KexParameters;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Mac;

import org.junit.Test;

/** TaggedHolder's SSH, SOCKS, proxy-request and Glide registry roles. */
public class TaggedHolderNetTest {
    @Test
    public void kexInitIsBuiltAndParsedBack() throws Exception {
        CryptoWishList proposal = new CryptoWishList();
        proposal.kexAlgorithms = new String[] {"curve25519-sha256", "diffie-hellman-group14-sha1"};
        proposal.serverHostKeyAlgorithms = new String[] {"ssh-ed25519"};
        proposal.c2s_enc_algos = proposal.s2c_enc_algos = new String[] {"aes128-ctr"};
        proposal.c2s_mac_algos = proposal.s2c_mac_algos = new String[] {"hmac-sha1"};
        // toBytes fills fields the proposal leaves unset, such as compression, with none, as the
        // parsed packet shows.
        byte[] wire = new TaggedHolder(proposal, new SecureRandom()).toBytes();

        // The length argument bounds the parse, so passing one byte more than the packet holds
        // triggers the padding error below.
        TaggedHolder parsed = new TaggedHolder(wire.length, wire);
        KexParameters kex = (KexParameters) parsed.secondary;
        assertArrayEquals(proposal.kexAlgorithms, kex.kex_algorithms);
        assertArrayEquals(new String[] {"none"}, kex.compression_algorithms_server_to_client);
        // Byte 0 is the message type, so the 16-byte cookie drawn from the SecureRandom sits at
        // wire[1..17). Re-serialising must reproduce the input byte for byte.
        assertArrayEquals(Arrays.copyOfRange(wire, 1, 17), kex.cookie);
        assertArrayEquals(wire, parsed.toBytes());

        byte[] padded = Arrays.copyOf(wire, wire.length + 1);
        assertEquals("Padding in KexInitPacket!",
            assertThrows(IOException.class, () -> new TaggedHolder(padded.length, padded)).getMessage());
    }

    @Test
    public void macIsSetUpPerAlgorithm() {
        byte[] key = new byte[20];
        // The -96 variant truncates SHA-1's 20-byte output to 96 bits. The HMAC therefore reports
        // 12 bytes, while secondary is still an HmacSHA1 Mac.
        TaggedHolder sha196 = new TaggedHolder("hmac-sha1-96", key);
        assertEquals(12, ((HMAC) sha196.primary).getDigestLength());
        assertEquals("HmacSHA1", ((Mac) sha196.secondary).getAlgorithm());
        TaggedHolder md5 = new TaggedHolder("hmac-md5", new byte[16]);
        assertEquals(16, ((HMAC) md5.primary).getDigestLength());
        // For hmac-sha2-256 no HMAC wrapper is made and primary stays null; only the Mac in
        // secondary is set.
        TaggedHolder sha256 = new TaggedHolder("hmac-sha2-256", new byte[32]);
        assertNull(sha256.primary);
        assertEquals("HmacSHA256", ((Mac) sha256.secondary).getAlgorithm());
    }

    /** Sends the greeting from a client socket, then returns the server's reply and holder. */
    private static Object[] greet(byte[] greeting, boolean closeEarly) throws Exception {
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket client = new Socket(server.getInetAddress(), server.getLocalPort());
             Socket accepted = server.accept()) {
            // The five-second read timeout turns a stalled parse into an exception instead of a
            // hung test.
            accepted.setSoTimeout(5000);
            client.getOutputStream().write(greeting);
            if (closeEarly) {
                // Half-closing the client's output gives the server end-of-stream after the bytes
                // already written.
                client.shutdownOutput();
            }
            TaggedHolder holder = TaggedHolder.fromSocks5Socket(accepted);
            // Half-closing the server's output lets the client's readAllBytes return once the
            // reply has arrived.
            accepted.shutdownOutput();
            return new Object[] {client.getInputStream().readAllBytes(), holder};
        }
    }

    @Test(timeout = 20000)
    public void socksGreetingAcceptsOnlyNoAuthAndStopsOnAClosedClient() throws Exception {
        // Version 5 offering two methods, 2 then 0: the server picks method 0 and replies 5, 0.
        Object[] accepted = greet(new byte[] {5, 2, 2, 0}, false);
        assertArrayEquals(new byte[] {5, 0}, (byte[]) accepted[0]);
        TaggedHolder streams = (TaggedHolder) accepted[1];
        assertEquals(4, streams.kind);
        assertNotNull(streams.primary);

        Object[] refused = greet(new byte[] {5, 1, 2}, false);
        // Offering only method 2 is refused with 0xFF, which reads as -1 in a signed byte, and no
        // holder is returned.
        assertArrayEquals(new byte[] {5, -1}, (byte[]) refused[0]);
        assertNull(refused[1]);

        // The greeting claims three methods but sends one before closing, so the server writes
        // nothing and returns null.
        Object[] closed = greet(new byte[] {5, 3, 2}, true);
        assertEquals(0, ((byte[]) closed[0]).length);
        assertNull(closed[1]);
    }

    @Test
    public void proxyRequestHeadersAreSetOrReplacedAndBadOnesRejected() {
        TaggedHolder builder = new TaggedHolder(5);
        builder.primary = new bb.b_2("https://proxy.test:443");
        builder.secondary = new a4.c_2();
        builder.addHeader("Accept", "a");
        builder.addHeader("Host", "h");
        // Header names match case-insensitively. Each later Accept replaces the earlier ones and
        // moves to the end with the last spelling and a trimmed value, giving Host h then ACCEPT
        // c.
        builder.addHeader("accept", "b");
        builder.addHeader("ACCEPT", " c ");
        assertThrows(IllegalArgumentException.class, () -> builder.addHeader("X-Bad", "a\nb"));
        assertThrows(IllegalArgumentException.class, () -> builder.addHeader("", "v"));

        TaggedHolder request = new TaggedHolder(builder);
        assertArrayEquals(new String[] {"Host", "h", "ACCEPT", "c"}, ((ya.f_2) request.secondary).a);
        assertEquals("Request{url=https://proxy.test:443}", request.toString());
    }

    @Test
    public void decoderRegistryFindsTargetsInBucketOrder() {
        TaggedHolder registry = new TaggedHolder(2);
        registry.getOrCreateValues("Bitmap").add(new a4.e_2(InputStream.class, Integer.class));
        List drawables = registry.getOrCreateValues("Drawable");
        drawables.add(new a4.e_2(InputStream.class, Long.class));
        drawables.add(new a4.e_2(OutputStream.class, Double.class));
        registry.getOrCreateValues("Bitmap").add(new a4.e_2(Object.class, Integer.class));

        // Buckets are scanned in creation order, Bitmap then Drawable, even though Bitmap gets
        // another entry later. ByteArrayInputStream fits both InputStream and Object, and Integer
        // and Long fit Number, so the matches are Integer, Integer, Long. The repeat is dropped,
        // and Double is skipped because its source is OutputStream.
        assertEquals(Arrays.asList(Integer.class, Long.class),
            registry.findAssignableTargets(java.io.ByteArrayInputStream.class, Number.class));
    }
}
