// Stands in for io.grpc.internal.RetriableStream.State (package-private in grpc-core):
// winningSubstream = the committed attempt. Each change gives a new state.
package xa;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class State {
    public final Substream winningSubstream;
    public final Collection activeHedges;
    public final boolean hedgingFrozen;

    public State(Substream winningSubstream, Collection activeHedges, boolean hedgingFrozen) {
        this.winningSubstream = winningSubstream;
        this.activeHedges = activeHedges;
        this.hedgingFrozen = hedgingFrozen;
    }

    /**
     * Closing an attempt here removes it from activeHedges; gRPC's State.substreamClosed instead
     * removes it from drainedSubstreams, which this stub lacks.
     */
    public State substreamClosed(Substream substream) {
        substream.closed = true;
        return removeActiveHedge(substream);
    }

    public State replaceActiveHedge(Substream oldOne, Substream newOne) {
        List hedges = new ArrayList(activeHedges);
        hedges.remove(oldOne);
        hedges.add(newOne);
        return new State(winningSubstream, hedges, hedgingFrozen);
    }

    public State removeActiveHedge(Substream substream) {
        List hedges = new ArrayList(activeHedges);
        hedges.remove(substream);
        return new State(winningSubstream, hedges, hedgingFrozen);
    }
}
