// Stands in for io.grpc.internal.RetriableStream (renamed, internal to grpc-core): the shared state
// of one call's attempts and the steps its Sublistener calls. masterListener is the call's
// listener; I/J/K hold the saved close reason.
package xa;

import io.grpc.internal.ClientStreamListener.RpcProgress;

import app.misc.m3_2;
import app.support2.m1_2;
import app.support2.u0;
import app.support2.z0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class w1_2 {
    public static final u0 O = new u0("grpc-previous-rpc-attempts");
    public static final u0 P = new u0("grpc-retry-pushback-ms");
    public static final Random R = new Random();
    public static boolean S;

    public Executor l = Runnable::run;
    public Executor m = Runnable::run;
    public ScheduledExecutorService n;
    public RetryPolicy p;
    public Hedging q;
    public boolean r;
    public final Object s = new Object();
    public Throttle w;
    public final a4.c_2 x = new a4.c_2();
    public volatile State y = new State(null, new ArrayList<>(), false);
    public final AtomicBoolean z = new AtomicBoolean();
    public final AtomicInteger A = new AtomicInteger();
    public final AtomicInteger B = new AtomicInteger();
    public y3.o_2 F;
    public long H;
    public w_2 masterListener;
    public m1_2 I;
    public RpcProgress J;
    public z0_2 K;
    // Every attempt created, and those started (drained) after a retry or a transparent retry.
    public final List<Substream> created = new ArrayList<>();
    public final List<Substream> drained = new ArrayList<>();

    /** The hedging policy: c = the non-fatal status codes. */
    public static final class Hedging {
        public final Set c;

        public Hedging(Set nonFatalCodes) {
            this.c = nonFatalCodes;
        }
    }

    /** commit(): the first attempt to commit wins; the task it returns closes the others. */
    public m3_2 c(Substream substream) {
        synchronized (s) {
            if (y.winningSubstream != null) {
                return null;
            }
            y = new State(substream, y.activeHedges, true);
            return new m3_2(this, substream);
        }
    }

    /** isReady(): an attempt is committed. */
    public boolean d() {
        return y.winningSubstream != null;
    }

    /** createSubstream(previousAttempts, transparent, hedged). */
    public Substream f(int previousAttempts, boolean transparent, boolean hedged) {
        B.incrementAndGet();
        Substream substream = new Substream(previousAttempts);
        synchronized (s) {
            created.add(substream);
        }
        return substream;
    }

    /** freezeHedging(). */
    public void s() {
        synchronized (s) {
            y = new State(y.winningSubstream, y.activeHedges, true);
        }
    }

    /** hasPotentialHedging(state). */
    public boolean t(State state) {
        return state.winningSubstream == null && !state.hedgingFrozen && q != null;
    }

    /** safeCloseMasterListener(status, progress, trailers). */
    public void u(m1_2 status, RpcProgress progress, z0_2 trailers) {
        I = status;
        J = progress;
        K = trailers;
        m.execute(() -> masterListener.j(status, progress, trailers));
    }

    /** pushbackHedging(delay): a negative pushback freezes hedging. */
    public static void a(w1_2 stream, Integer delayMs) {
        if (delayMs != null && delayMs < 0) {
            stream.s();
        }
    }

    /** drain(substream): starts the attempt. */
    public void drain(Substream substream) {
        synchronized (s) {
            drained.add(substream);
        }
    }
}
