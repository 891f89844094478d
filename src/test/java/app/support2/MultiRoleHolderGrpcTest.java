/*
 * Checks further MultiRoleHolder behaviours under plain JUnit. They cover retry substreams of a
 * gRPC call, call-tracing counters, a frame logger, an attributes builder and a scheduled-future
 * cancel. They also cover a lock file, a close barrier and an event store factory. Listeners are
 * replaced by recorder proxies, so most assertions compare the ordered list of method names and
 * arguments that reached them.
 */
package app.support2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import io.grpc.internal.ClientStreamListener.RpcProgress;
import io.grpc.internal.TimeProvider;

import xa.Substream;
import xa.w1_2;

/** The gRPC, Room and datatransport roles of MultiRoleHolder. */
public class MultiRoleHolderGrpcTest {
    /**
     * Each test gets an empty directory that JUnit deletes afterwards; it holds the lock-file
     * path.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A proxy of the interface that records each call's name and arguments (and drains messages). */
    @SuppressWarnings("unchecked")
    static <T> T recorder(Class<T> type, List<Object> calls) {
        // args is null for a no-argument call, so args[0] is read only when at least one argument
        // exists.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (p, m, args) -> {
            calls.add(m.getName());
            if (args != null) {
                calls.addAll(Arrays.asList(args));
                if (args[0] instanceof l.t2_2) {
                    // When the first argument is an l.t2_2, the value its o() returns is appended
                    // after the arguments.
                    calls.add(((l.t2_2) args[0]).o());
                }
            }
            // Boolean methods answer false and all others null, so the proxy fits only interfaces
            // whose other return types accept null.
            return m.getReturnType() == boolean.class ? false : null;
        });
    }

    @Test
    public void retryAttemptsCarryTheirNumberAndOnlyTheCommittedOneDelivers() {
        List<Object> master = new ArrayList<>();
        w1_2 stream = new w1_2();
        stream.masterListener = recorder(xa.w_2.class, master);
        // Substreams are made with numbers 2 and 0, and each is wrapped in its own
        // MultiRoleHolder.
        Substream third = stream.f(2, false, false);
        Substream loser = stream.f(0, false, false);
        MultiRoleHolder winner = new MultiRoleHolder(third, 99, stream);
        MultiRoleHolder other = new MultiRoleHolder(loser, 99, stream);

        z0_2 headers = new z0_2();
        // headers start with "stale" under w1_2.O. After winner.c, the test expects "2", the
        // number the third substream was made with, and that substream recorded as the winner with
        // the other closed.
        headers.d(w1_2.O, "stale");
        winner.c(headers);
        assertEquals("2", headers.c(w1_2.O));
        assertSame(third, stream.y.winningSubstream);
        assertTrue(loser.closed);

        // The loser's n call must add nothing to master. The winner's passes through, so master
        // ends as c, headers, n, producer, kept.
        other.n(new l.t2_2(0, Arrays.asList((InputStream) new ByteArrayInputStream(new byte[1])).iterator()));
        InputStream kept = new ByteArrayInputStream(new byte[1]);
        l.t2_2 producer = new l.t2_2(0, Arrays.asList((InputStream) kept).iterator());
        winner.n(producer);
        assertEquals(Arrays.asList("c", headers, "n", producer, kept), master);
    }

    @Test
    public void retryableCloseSchedulesTheNextAttemptAndOtherCodesCloseTheCall() throws Exception {
        // The scheduler is real, so it is shut down in finally even when an assertion fails.
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        try {
            w1_2 stream = new w1_2();
            List<Object> master = new ArrayList<>();
            stream.masterListener = recorder(xa.w_2.class, master);
            stream.n = scheduler;
            stream.p = new xa.RetryPolicy(3, 1000L, 5000L, 2.0, Collections.singleton(l1_2.UNAVAILABLE));
            z0_2 trailers = new z0_2();
            trailers.d(w1_2.P, "0");

            // An UNAVAILABLE close must not reach the master listener. The loop polls up to 200
            // times 10 ms, about two seconds, for a new attempt to appear in stream.drained.
            new MultiRoleHolder(new Substream(0), 99, stream).j(new m1_2(l1_2.UNAVAILABLE, null, null), RpcProgress.PROCESSED, trailers);
            for (int i = 0; i < 200 && stream.drained.isEmpty(); i++) {
                Thread.sleep(10);
            }
            // The new attempt carries previousAttemptCount 1.
            assertEquals(1, stream.drained.get(0).previousAttemptCount);
            assertTrue(master.isEmpty());

            m1_2 denied = new m1_2(l1_2.PERMISSION_DENIED, null, null);
            // Closing that attempt with PERMISSION_DENIED must pass j and the denied status
            // straight to master instead of trying again.
            new MultiRoleHolder(stream.drained.get(0), 99, stream).j(denied, RpcProgress.PROCESSED, new z0_2());
            assertEquals(Arrays.asList("j", denied), master.subList(0, 2));
        } finally {
            scheduler.shutdownNow();
        }
    }

    @Test
    public void callTracingStreamCountsStartsAndOutcomes() {
        List<Object> delegate = new ArrayList<>();
        List<Object> listener = new ArrayList<>();
        xa.AtomicLongCounter started = new xa.AtomicLongCounter();
        xa.AtomicLongCounter succeeded = new xa.AtomicLongCounter();
        xa.AtomicLongCounter failed = new xa.AtomicLongCounter();
        TimeProvider clock = System::nanoTime;
        xa.CallTracingTransport transport = new xa.CallTracingTransport(new c9.a0_2(clock, started, succeeded, failed));
        MultiRoleHolder traced = new MultiRoleHolder(recorder(xa.u_2.class, delegate), 15, transport);

        traced.m(recorder(xa.w_2.class, listener));
        traced.e(5);
        // delegate holds "m" and its argument first, so index 1 is the listener the tracer passed
        // down in place of the caller's.
        MultiRoleHolder inner = (MultiRoleHolder) delegate.get(1);
        // One OK and one INTERNAL close must count as one start, one success and one failure. Both
        // still reach the caller's listener, giving two j entries.
        inner.j(new m1_2(l1_2.OK, null, null), RpcProgress.PROCESSED, new z0_2());
        inner.j(new m1_2(l1_2.INTERNAL, null, null), RpcProgress.PROCESSED, new z0_2());

        assertEquals(Arrays.asList(1L, 1L, 1L), Arrays.asList(started.value(), succeeded.value(), failed.value()));
        assertEquals(Arrays.asList("e", 5), delegate.subList(2, 4));
        assertEquals(2, Collections.frequency(listener, "j"));
    }

    @Test
    public void frameLoggerWritesFineRecordsWithAHexPreview() {
        Logger logger = Logger.getLogger(ya.n_2.class.getName());
        List<String> lines = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                lines.add(record.getLevel() + " " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // FINE must be enabled for the records to be published, and the handler is removed in
        // finally so later loggers don't keep feeding this list.
        logger.setLevel(Level.FINE);
        logger.addHandler(handler);
        try {
            MultiRoleHolder frames = new MultiRoleHolder();
            okio.Buffer body = new okio.Buffer().write(okio.ByteString.of(new byte[100]));
            frames.logData(1, 3, body, 100, true);
            frames.logSettings(2, new ab.m_2().h(4, 100).h(7, 65535));
            // The 100 zero bytes are previewed as 64 "00" pairs followed by "...", marking where
            // the preview stops.
            assertEquals("FINE INBOUND DATA: streamId=3 endStream=true length=100 bytes=" + "00".repeat(64) + "...", lines.get(0));
            // Setting ids 4 and 7 must be printed by name, in the order they were set.
            assertEquals("FINE OUTBOUND SETTINGS: ack=false settings={MAX_CONCURRENT_STREAMS=100, INITIAL_WINDOW_SIZE=65535}", lines.get(1));
        } finally {
            logger.removeHandler(handler);
        }
    }

    @Test
    public void attributesBuilderCopiesOnWriteAndHandlesCancel() throws Exception {
        k8.a_2 key = new k8.a_2("key");
        b_2 base = new b_2(new IdentityHashMap());
        MultiRoleHolder builder = new MultiRoleHolder(base);
        // The write must reach only the snapshot, leaving the map passed in as the base empty.
        builder.putValue(key, "v");
        b_2 built = builder.snapshot();
        assertEquals("v", built.a.get(key));
        assertTrue(base.a.isEmpty());

        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        r1_2 task = new r1_2(() -> { });
        // The one-hour delay keeps the task from running before cancelFuture is called.
        ScheduledFuture<?> future = scheduler.schedule(task, 1, TimeUnit.HOURS);
        new MultiRoleHolder(task, future).cancelFuture();
        scheduler.shutdownNow();
        // cancelFuture must set task.l and cancel the scheduled future.
        assertTrue(task.l && future.isCancelled());

        MultiRoleHolder factory = new MultiRoleHolder(12, "pick_first");
        assertSame(q0_2.a(), factory.primary);
        assertEquals("pick_first", factory.secondary);
    }

    @Test
    public void roomLockFileIsExclusiveAndCloseBarrierRefusesAfterClose() throws Exception {
        String path = tmp.getRoot() + "/db/app.db";
        MultiRoleHolder owner = new MultiRoleHolder(0, path);
        // The lock is taken on the path plus ".lck". A second holder on the same path must fail
        // with a message naming that file.
        owner.lockFile();
        assertTrue(new java.io.File(path + ".lck").exists());
        IllegalStateException locked = assertThrows(IllegalStateException.class, () -> new MultiRoleHolder(0, path).lockFile());
        assertEquals("Unable to lock file: '" + path + ".lck'.", locked.getMessage());
        // A collected owner would let its stream's cleaner close the channel and drop the lock.
        java.lang.ref.Reference.reachabilityFence(owner);

        MultiRoleHolder barrier = new MultiRoleHolder((kotlin.jvm.functions.Function0) () -> null);
        // The barrier admits a caller while open. Once its secondary flag is set true, tryAcquire
        // is refused and a further unblock throws IllegalStateException.
        assertTrue(barrier.tryAcquire());
        barrier.unblock();
        ((java.util.concurrent.atomic.AtomicBoolean) barrier.secondary).set(true);
        assertFalse(barrier.tryAcquire());
        assertThrows(IllegalStateException.class, barrier::unblock);
    }

    @Test
    public void eventStoreFactoryBuildsAStoreFromItsProviders() {
        z5.j_2 schema = new z5.j_2();
        hb.a_2 packageName = () -> "com.maxx2vpn.pro";
        hb.a_2 schemaProvider = () -> schema;
        // The store must hold the schema produced by its provider, the package-name provider
        // itself and the fixed z5.a_2.f.
        z5.h_2 store = (z5.h_2) new MultiRoleHolder(schemaProvider, 99, packageName).get();
        assertSame(schema, store.d);
        assertSame(packageName, store.e);
        assertSame(z5.a_2.f, store.c);
    }
}
