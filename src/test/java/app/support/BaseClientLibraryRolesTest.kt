/*
 * Exercises BaseClient's conversion and factory helpers. They cover WorkManager enum codes,
 * ObjectOutputStream-encoded content-URI triggers and network requests, and coroutine Channel
 * creation. They also cover bridging a Deferred to a ListenableFuture, MotionEvent source checks,
 * theme attribute lookup, the GmsDynamite loader thread and the GoogleApiClient builder's listener
 * casts. The bytes helper runs a block against an ObjectOutputStream and returns the written
 * buffer, which is the input the deserializers read.
 */
package app.support

import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.internal.ClientSettings
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseClientLibraryRolesTest {
    /**
     * use closes the ObjectOutputStream before toByteArray, so the data it buffers internally
     * reaches the byte array.
     */
    private fun bytes(write: ObjectOutputStream.() -> Unit): ByteArray =
        ByteArrayOutputStream().also { out -> ObjectOutputStream(out).use { it.write() } }.toByteArray()

    @Test
    fun workConvertersMapBothWays() {
        // Round-trips every WorkInfo.State through its int code and back, so two states sharing a
        // code would fail here.
        for (state in WorkInfo.State.values()) {
            assertSame(state, BaseClient.toWorkState(BaseClient.stateToInt(state)))
        }
        // Spot checks: code 1 maps to LINEAR and to DROP_WORK_REQUEST, and 5 maps to
        // TEMPORARILY_UNMETERED. 6 must be rejected with IllegalArgumentException.
        assertSame(BackoffPolicy.LINEAR, BaseClient.toBackoffPolicy(1))
        assertSame(OutOfQuotaPolicy.DROP_WORK_REQUEST, BaseClient.toOutOfQuotaPolicy(1))
        assertSame(NetworkType.TEMPORARILY_UNMETERED, BaseClient.toNetworkType(5))
        assertThrows(IllegalArgumentException::class.java) { BaseClient.toNetworkType(6) }
    }

    @Test
    fun deserializeUrisKeepsOrderAndDropsRepeats() {
        // Writes a count of 3 followed by (URI text, descendants flag) pairs, with the third pair
        // repeating the first.
        val data = bytes {
            writeInt(3)
            writeUTF("content://a/1"); writeBoolean(true)
            writeUTF("content://b/2"); writeBoolean(false)
            writeUTF("content://a/1"); writeBoolean(true)
        }
        // The repeat is dropped and first-seen order kept, so the result is two triggers: a/1 with
        // true, then b/2 with false.
        assertEquals(
            listOf(Constraints.ContentUriTrigger(Uri.parse("content://a/1"), true),
                Constraints.ContentUriTrigger(Uri.parse("content://b/2"), false)),
            BaseClient.deserializeUris(data).toList())
        // An empty array yields an empty collection instead of a read failure.
        assertTrue(BaseClient.deserializeUris(ByteArray(0)).isEmpty())
    }

    @Test
    fun deserializeIntArraysBuildsTheNetworkRequest() {
        // Each int array is written as its length and then its values: first the transports (one:
        // Wi-Fi), then the capabilities (one: internet).
        val data = bytes {
            writeInt(1); writeInt(NetworkCapabilities.TRANSPORT_WIFI)
            writeInt(1); writeInt(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
        val request = BaseClient.deserializeIntArrays(data).networkRequest!!
        assertTrue(request.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
        assertTrue(request.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
        // NOT_VPN is among a fresh NetworkRequest.Builder's defaults. Its absence shows the
        // request holds only the listed capabilities.
        assertFalse(request.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN))
        // No data means no network request at all, not an empty one.
        assertNull(BaseClient.deserializeIntArrays(ByteArray(0)).networkRequest)
    }

    @Test
    fun channelFactoryFollowsTheOverflowPolicy() {
        // Kotlin's Channel factory turns BUFFERED with a dropping policy into a one-slot buffer.
        // So 1 is dropped for 2, receive gives 2, and the next receive fails.
        val conflated: Channel<Int> = BaseClient.createChannel(Channel.BUFFERED, BufferOverflow.DROP_OLDEST)
        conflated.trySend(1); conflated.trySend(2)
        assertEquals(2, conflated.tryReceive().getOrNull())
        assertTrue(conflated.tryReceive().isFailure)
        // A rendezvous channel has no buffer, so trySend fails when no receiver is waiting.
        val rendezvous: Channel<Int> = BaseClient.createChannel(Channel.RENDEZVOUS)
        assertTrue(rendezvous.trySend(1).isFailure)
        // Capacity 2 takes two elements. The third trySend fails under the default SUSPEND policy
        // instead of dropping anything.
        val buffered: Channel<Int> = BaseClient.createChannel(2)
        assertTrue(buffered.trySend(1).isSuccess && buffered.trySend(2).isSuccess)
        assertTrue(buffered.trySend(3).isFailure)
        // CONFLATED accepts only the SUSPEND overflow policy, so pairing it with DROP_LATEST is
        // rejected.
        assertThrows(IllegalArgumentException::class.java) {
            BaseClient.createChannel<Int>(Channel.CONFLATED, BufferOverflow.DROP_LATEST)
        }
    }

    @Test
    fun listenableFutureFollowsTheJob() {
        val done = CompletableDeferred<Unit>()
        // The future follows the deferred. It isn't done until completion, and then get returns
        // the deferred's value.
        val future = BaseClient.toListenableFuture(done)
        assertFalse(future.isDone)
        done.complete(Unit)
        assertEquals(Unit, future.get())
        val failed = CompletableDeferred<Unit>().apply { completeExceptionally(IllegalStateException("x")) }
        // An exceptional completion shows up as ExecutionException whose cause is the original
        // exception.
        val e = assertThrows(ExecutionException::class.java) { BaseClient.toListenableFuture(failed).get() }
        assertTrue(e.cause is IllegalStateException)
        val cancelled = CompletableDeferred<Unit>().apply { cancel(CancellationException()) }
        // Cancelling the deferred marks the future cancelled.
        assertTrue(BaseClient.toListenableFuture(cancelled).isCancelled)
    }

    @Test
    fun motionSourceAndThemeAttribute() {
        val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0)
        // The check passes when all bits of the asked source are set: 0x5002 & 0x1002 equals
        // 0x1002, while 0x5002 & 0x0008 is 0.
        event.source = 0x5002
        assertTrue(BaseClient.isFromSource(event, 0x1002))
        assertFalse(BaseClient.isFromSource(event, 0x0008))
        val app = RuntimeEnvironment.getApplication()
        // An attribute that resolves to a resource gives an id other than -1, while
        // windowIsFloating, a plain boolean attribute, gives -1.
        assertTrue(BaseClient.getThemeResourceId(app, android.R.attr.activityOpenEnterAnimation) != -1)
        assertEquals(-1, BaseClient.getThemeResourceId(app, android.R.attr.windowIsFloating))
    }

    @Test
    fun dynamiteLoaderStartsOneWaitingThread() {
        // The first call returns null but leaves a GmsDynamite thread in a dynamiteLoader group
        // whose parent is the main thread's group. A second call reuses that thread.
        assertNull(BaseClient.getDynamiteClassLoader())
        val thread = BaseClient.dynamiteThread!!
        assertEquals("GmsDynamite", thread.name)
        assertEquals("dynamiteLoader", thread.threadGroup!!.name)
        assertSame(Looper.getMainLooper().thread.threadGroup, thread.threadGroup!!.parent)
        BaseClient.getDynamiteClassLoader()
        assertSame(thread, BaseClient.dynamiteThread)
        thread.interrupt()
    }

    @Test
    fun buildClientCastsBothListeners() {
        // The empty overrides are just enough to make an instance on which buildClient can be
        // called.
        val client = object : BaseClient() {
            override fun setEnabledInternal(enabled: Boolean) {}
            override fun setCanceledInternal(canceled: Boolean) {}
            override fun getFilters(filters: Array<android.text.InputFilter>) = filters
            override fun writeBytes(data: ByteArray, offset: Int, length: Int) {}
        }
        val app = RuntimeEnvironment.getApplication()
        val both = object : GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
            override fun onConnected(connectionHint: android.os.Bundle?) {}
            override fun onConnectionSuspended(cause: Int) {}
            override fun onConnectionFailed(result: ConnectionResult) {}
        }
        // When one object implements both interfaces, buildClient gets past the casts and then
        // throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException::class.java) {
            client.buildClient(app, Looper.getMainLooper(), ClientSettings.createDefault(app), null, both as GoogleApiClient.ConnectionCallbacks, both as GoogleApiClient.OnConnectionFailedListener)
        }
        // A failure listener that doesn't also implement ConnectionCallbacks makes buildClient
        // throw ClassCastException.
        assertThrows(ClassCastException::class.java) {
            client.buildClient(app, Looper.getMainLooper(), ClientSettings.createDefault(app), null, both as GoogleApiClient.ConnectionCallbacks, object : GoogleApiClient.OnConnectionFailedListener {
                override fun onConnectionFailed(result: ConnectionResult) {}
            })
        }
    }
}
