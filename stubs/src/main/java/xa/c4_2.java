// Stands in for io.grpc.internal.RetriableStream.Substream (renamed): d = previous attempt count,
// c = buffer limit exceeded, b = closed.
package xa;

public final class c4_2 {
    public boolean b;
    public boolean c;
    public final int d;

    public c4_2(int previousAttempts) {
        this.d = previousAttempts;
    }
}
