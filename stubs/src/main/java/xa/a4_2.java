// Stands in for io.grpc.internal.RetriableStream.State (renamed): f = the committed attempt,
// d = active hedges, e = hedging frozen. Each change gives a new state.
package xa;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class a4_2 {
    public final Substream f;
    public final Collection d;
    public final boolean e;

    public a4_2(Substream winning, Collection activeHedges, boolean frozen) {
        this.f = winning;
        this.d = activeHedges;
        this.e = frozen;
    }

    /** substreamClosed(substream). */
    public a4_2 b(Substream substream) {
        substream.closed = true;
        return d(substream);
    }

    /** replaceActiveHedge(old, next). */
    public a4_2 c(Substream old, Substream next) {
        List hedges = new ArrayList(d);
        hedges.remove(old);
        hedges.add(next);
        return new a4_2(f, hedges, e);
    }

    /** removeActiveHedge(substream). */
    public a4_2 d(Substream substream) {
        List hedges = new ArrayList(d);
        hedges.remove(substream);
        return new a4_2(f, hedges, e);
    }
}
