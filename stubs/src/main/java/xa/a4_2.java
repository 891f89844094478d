// Stands in for io.grpc.internal.RetriableStream.State (renamed): f = the committed attempt,
// d = active hedges, e = hedging frozen. Each change gives a new state.
package xa;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class a4_2 {
    public final c4_2 f;
    public final Collection d;
    public final boolean e;

    public a4_2(c4_2 winning, Collection activeHedges, boolean frozen) {
        this.f = winning;
        this.d = activeHedges;
        this.e = frozen;
    }

    /** substreamClosed(substream). */
    public a4_2 b(c4_2 substream) {
        substream.b = true;
        return d(substream);
    }

    /** replaceActiveHedge(old, next). */
    public a4_2 c(c4_2 old, c4_2 next) {
        List hedges = new ArrayList(d);
        hedges.remove(old);
        hedges.add(next);
        return new a4_2(f, hedges, e);
    }

    /** removeActiveHedge(substream). */
    public a4_2 d(c4_2 substream) {
        List hedges = new ArrayList(d);
        hedges.remove(substream);
        return new a4_2(f, hedges, e);
    }
}
