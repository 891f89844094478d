/*
 * Finds where the ASCII marker SSH- begins in a byte buffer by trying each start position in turn
 * and comparing byte by byte. Callers share one instance.
 */
package app.dispatch2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;


public final class SshBannerSniffer implements ProtocolSniffer {

    public static final SshBannerSniffer INSTANCE = new SshBannerSniffer();

    public static final byte[] SSH_BANNER_BYTES;

    static {
        byte[] bytes = "SSH-".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        SSH_BANNER_BYTES = bytes;
    }

    // Offset of the first SSH banner within the first firstLen bytes of buffer, or -1
    public final int indexOfBanner(int firstLen, byte[] buffer) {
        byte[] bytes = SSH_BANNER_BYTES;
        // This is the last start that leaves room for all four marker bytes. With firstLen 10,
        // starts run from 0 to 6; below 4 the loop never runs and the result is -1.
        int size = (firstLen - bytes.length) + 1;
        for (int start = 0; start < size; start++) {
            // Skips starts whose marker would run past the array when firstLen exceeds
            // buffer.length.
            if (bytes.length + start <= buffer.length) {
                int offset = 0;
                while (true) {
                    if (offset < bytes.length) {
                        if (buffer[start + offset] != bytes[offset]) {
                            break;
                        }
                        offset++;
                    } else {
                        return start;
                    }
                }
            }
        }
        return -1;
    }
}
