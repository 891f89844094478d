// Stand-in for Glide's DefaultImageHeaderParser.Reader (private in Glide).
package imageheader;

public interface ByteReader {
    short readShort();

    int readUnsignedShort();

    int readFully(int byteCount, byte[] buffer);

    long skip(long total);
}
