package codec;

import androidx.work.Data;

/**
 * Stand-in for WorkManager's Data decoding under the name the files use; it hands on to
 * Data.fromByteArray.
 */
public final class ByteCodec {
    public static Data decode(byte[] bytes) {
        return Data.fromByteArray(bytes);
    }
}
