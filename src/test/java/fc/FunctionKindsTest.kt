/*
 * Tests kinds of FunctionKinds that need no outside service. Each test builds FunctionKinds from a
 * receiver, a kind number and an argument, then calls invoke. Before the call, a test sets up a
 * real endpoint: a local JDK HTTP server, a hand-built HTTP/2 connection with one stream, a
 * constraint tracker with two listeners, the shared network callback's static request map, a class
 * descriptor built from annotated holders, or an initialized WorkManager. After the call, it
 * checks the state left on those objects as well as the return value.
 */
package fc

import android.net.ConnectivityManager
import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import java.util.concurrent.Executor
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.ConstraintListener
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import org.junit.Assert.assertThrows

/**
 * These classes carry the annotation that names() reads off each holder. NamedY repeats the "y" of
 * NamedXY, so using the two together makes the names clash.
 */
@wc.d_2(names = ["x", "y"]) private class NamedXY
@wc.d_2(names = ["z"]) private class NamedZ
@wc.d_2(names = ["y"]) private class NamedY

/** fc.FunctionKinds's kinds that need no service: the regex seed, the HTTP GET, HTTP/2, JSON names and WorkManager steps. */
@RunWith(RobolectricTestRunner::class)
class FunctionKindsTest {

    @Test
    fun findAllSeedAndNextWalkTheMatches() {
        // Kind 0 seeds the walk with the first match of the regex from index 0. In "xaayaaa" that
        // is "aa" at indices 1..2.
        val first = FunctionKinds(Regex("a+"), 0, "xaayaaa").invoke() as MatchResult
        assertEquals("aa", first.value)
        // NextMatchFunction steps from one match to the next, here "aaa" at 4..6. It yields null
        // once no match is left, which ends the walk.
        val second = NextMatchFunction.INSTANCE.invoke(first) as MatchResult
        assertEquals("aaa", second.value)
        assertNull(NextMatchFunction.INSTANCE.invoke(second))
    }

    @Test
    fun httpGetReturnsTheBodyRewritesWsAndSkipsACancelledRequest() {
        // Port 0 lets the OS pick a free port, which is read back through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The handler echoes the request method, so the body shows which method the kind sent.
        server.createContext("/u") { exchange ->
            val body = "ok ${exchange.requestMethod}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/u"
            val state = y3.o_2(dd.OkHttpClient())
            assertEquals("ok GET", FunctionKinds(state, 2, url).invoke())
            // After the call, state.m holds the RealCall that was used.
            assertTrue(state.m is hd.RealCall)
            // The synchronous call has been released from the dispatcher's running queue once the
            // body was read.
            assertTrue((state.l as dd.OkHttpClient).dispatcher.runningSyncCalls.let { it as java.util.ArrayDeque<*> }.isEmpty())
            assertEquals("ok GET", FunctionKinds(y3.o_2(dd.OkHttpClient()), 2, "ws" + url.removePrefix("http")).invoke())
            // With state.k set, the same call yields an empty string instead of the body.
            state.k = true
            assertEquals("", FunctionKinds(state, 2, url).invoke())
        } finally {
            server.stop(0)
        }
    }

    /**
     * Builds a connection whose settings listener runs inline and which holds one open stream, id
     * 3, with the given send window. Settings effects can then be checked synchronously.
     */
    private fun connection(streamWindow: Long): Pair<kd.Http2Connection, kd.Http2Stream> {
        val connection = kd.Http2Connection()
        connection.connectionName = "conn"
        // This direct executor makes onSettings run before invoke returns.
        connection.settingsListenerQueue = Executor { it.run() }
        val stream = kd.Http2Stream().apply { writeBytesMaximum = streamWindow }
        connection.streams[3] = stream
        return connection to stream
    }

    @Test
    fun settingsAreMergedAckedAndWidenTheOpenStreams() {
        val (connection, stream) = connection(100)
        val seen = mutableListOf<kd.Settings>()
        connection.listener = object : kd.Http2Connection.Listener {
            override fun onStream(stream: kd.Http2Stream) {}
            override fun onSettings(connection: kd.Http2Connection, settings: kd.Settings) { seen.add(settings) }
        }
        val before = connection.peerSettings
        // The incoming frame raises INITIAL_WINDOW_SIZE to 131070, twice the default of 65535.
        val incoming = kd.Settings().apply { s.set(Settings.INITIAL_WINDOW_SIZE, 131070) }
        // Kind 4 on a ReaderRunnable applies a received SETTINGS frame to the connection.
        FunctionKinds(kd.ReaderRunnable(connection), 4, incoming).invoke()
        assertEquals(131070, connection.peerSettings.initialWindowSize)
        // The old settings object keeps 65535, so the merge puts a new object into peerSettings
        // rather than changing the old one.
        assertEquals(65535, before.initialWindowSize)
        // The writer acknowledges exactly the merged settings object.
        assertSame(connection.peerSettings, connection.writer.acked)
        assertEquals(listOf(connection.peerSettings), seen)
        // Open streams grow by the window delta: 131070 − 65535 = 65535, so the window of 100
        // becomes 165535.
        assertEquals(100L + 65535L, stream.writeBytesMaximum)
    }

    @Test
    fun aListenerIoFailureClosesTheStreamWithProtocolError() {
        val (connection, stream) = connection(0)
        connection.listener = object : kd.Http2Connection.Listener {
            override fun onStream(stream: kd.Http2Stream) = throw IOException("boom")
            override fun onSettings(connection: kd.Http2Connection, settings: kd.Settings) {}
        }
        // Kind 3 hands the stream to the listener. The IOException from onStream does not escape
        // invoke; the stream is closed with PROTOCOL_ERROR instead.
        FunctionKinds(connection, 3, stream).invoke()
        assertEquals(ErrorCode.PROTOCOL_ERROR, stream.closedWith)
    }

    @Test
    fun removingTheLastListenerStopsTracking() {
        val tracker = v2.ConstraintTracker()
        val first = object : ConstraintListener<Any?> { override fun onConstraintChanged(newValue: Any?) {} }
        val second = object : ConstraintListener<Any?> { override fun onConstraintChanged(newValue: Any?) {} }
        tracker.listeners.add(first)
        tracker.listeners.add(second)
        // Kind 8 removes one listener from the tracker. Tracking stays on while another listener
        // remains.
        FunctionKinds(u2.BaseConstraintController(tracker), 8, first).invoke()
        assertTrue(tracker.tracking)
        FunctionKinds(u2.BaseConstraintController(tracker), 8, second).invoke()
        // Removing the second and last listener turns tracking off.
        assertFalse(tracker.tracking)
    }

    @Test
    fun removingTheLastNetworkRequestClearsTheSharedCallback() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val listener = object : da.b_2 { override fun invoke(p1: Any?): Any? = null }
        // Seed the shared callback with exactly one request and mark its capabilities initialized,
        // so kind 7 removes the last entry.
        t2.SharedNetworkCallback.requests[listener] = Any()
        t2.SharedNetworkCallback.capabilitiesInitialized = true
        FunctionKinds(listener, 7, cm).invoke()
        assertTrue(t2.SharedNetworkCallback.requests.isEmpty())
        // Removing the last request also resets capabilitiesInitialized.
        assertFalse(t2.SharedNetworkCallback.capabilitiesInitialized)
    }

    /**
     * Builds class descriptor "T" with one string element per holder, named p0, p1 and so on. Each
     * element carries its holder's annotation, if any. Kind 12 then computes the map from
     * alternative names to element indices.
     */
    private fun names(vararg holders: Class<*>?): Any {
        val text = PrimitiveSerialDescriptor("s", PrimitiveKind.STRING)
        val descriptor = buildClassSerialDescriptor("T") {
            holders.forEachIndexed { index, holder ->
                element("p$index", text, listOfNotNull(holder?.getAnnotation(wc.d_2::class.java)))
            }
        }
        return FunctionKinds(tc.d_2(descriptor), 12, wc.b_2()).invoke()
    }

    @Test
    fun jsonNamesMapEachAlternativeNameToItsElement() {
        // Here x and y map to element 0 and z to element 2; the unannotated middle element adds
        // nothing.
        assertEquals(mapOf("x" to 0, "y" to 0, "z" to 2), names(NamedXY::class.java, null, NamedZ::class.java))
        // With no alternative names at all, the shared empty-map instance comes back rather than a
        // new map.
        assertSame(emptyMap<Any, Any>(), names(null))
        // p1 claims "y", which p0 already holds, so building the map throws. The message names
        // both properties and the whole descriptor.
        val clash = assertThrows(rc.d_2::class.java) { names(NamedXY::class.java, NamedY::class.java) }
        assertEquals("The suggested name 'y' for property p1 is already one of the names for property p0 in T(p0: s, p1: s)", clash.message)
    }

    /**
     * A worker that succeeds at once; the one-hour delay below keeps it from running in this test.
     */
    class Idle(context: android.content.Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork() = Result.success()
    }

    @Test
    fun cancelByIdCancelsTheWork() {
        val app = RuntimeEnvironment.getApplication()
        try {
            // The direct executor runs WorkManager's internal tasks on the calling thread. Calling
            // initialize a second time throws IllegalStateException, which is ignored when an
            // earlier test already did it.
            WorkManager.initialize(app, Configuration.Builder().setExecutor { it.run() }.build())
        } catch (alreadyStartedByAnEarlierTest: IllegalStateException) {
        }
        // The delay keeps the work enqueued and unfinished, so the cancel has something to act on.
        val request = OneTimeWorkRequest.Builder(Idle::class.java).setInitialDelay(1, TimeUnit.HOURS).build()
        val workManager = WorkManager.getInstance(app)
        // Waiting on the enqueue result makes sure the work is stored before it is cancelled.
        workManager.enqueue(request).result.get()
        // Room refuses the main thread for a file database.
        thread { FunctionKinds(WorkManagerImpl.getInstance(app), 13, request.id).invoke() }.join()
        // Kind 13 cancelled the work by its id, so its stored state reads back as CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, workManager.getWorkInfoById(request.id).get()!!.state)
    }
}
