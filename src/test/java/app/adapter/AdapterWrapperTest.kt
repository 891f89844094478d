/*
 * Tests AdapterWrapper in each role that its constructor arguments select. Most tests pass an int
 * kind and a wrapped object. Depending on that object, the wrapper acts as a stream encoder, a
 * big-endian header reader, a loader factory, a shared-resource pool, a channel in-use marker, a
 * Play services call, a content-info builder, a WebView boundary adapter, a layout bounds
 * callback, a profile-install reporter, a table version counter, a state builder or a fling
 * helper. Every test builds its own wrappers, so the Robolectric application is the only state the
 * tests share.
 */
package app.adapter

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.util.Log
import android.view.ContentInfo
import android.view.View
import androidx.profileinstaller.ProfileInstallReceiver
import boundclient.BoundClient
import boundclient.BoundServiceProxy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.j_2
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import imageheader.EndOfStreamException
import io.grpc.internal.SharedResourceHolder
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import listlayout.ItemLayoutParams
import listlayout.LayoutHost
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import remoteapi.RemoteServiceProxy
import rpc.ChannelController

@RunWith(RobolectricTestRunner::class)
class AdapterWrapperTest {
    /**
     * Robolectric's application, used for asset loading, views and broadcasts.
     */
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun streamEncoderWritesTheStreamToTheFile() {
        val file = File.createTempFile("encoded", ".bin")
        // Each byte is its index truncated to a byte, so the file can be compared position by
        // position with the input.
        val bytes = ByteArray(100_000) { it.toByte() }
        // encodeToFile copies the whole stream into the file and reports success with true.
        assertTrue(AdapterWrapper(0, LruArrayPool()).encodeToFile(ByteArrayInputStream(bytes), file, Options()))
        assertArrayEquals(bytes, file.readBytes())
        // A path below a regular file cannot be opened, so the same call reports false instead of
        // throwing.
        assertFalse(AdapterWrapper(0, LruArrayPool()).encodeToFile(ByteArrayInputStream(bytes), file.resolve("x"), Options()))
    }

    @Test
    fun headerReaderReadsBigEndianSkipsAndStopsAtTheEnd() {
        val reader = AdapterWrapper(0, ByteArrayInputStream(byteArrayOf(0x12, 0x34, 1, 2, 3, 4, 5)))
        // Big-endian: 0x12 is the high byte and 0x34 the low byte, giving 0x1234.
        assertEquals(0x1234, reader.readUnsignedShort())
        // Skips the bytes 1 and 2, which leaves 3, 4 and 5 in the stream.
        assertEquals(2L, reader.skip(2))
        val buffer = ByteArray(5)
        // Five bytes are asked for but only three remain, so readFully returns the count it read
        // rather than failing.
        assertEquals(3, reader.readFully(5, buffer))
        // With the stream empty, a two-byte read throws EndOfStreamException instead of returning
        // a partial value.
        assertThrows(EndOfStreamException::class.java) { reader.readShort() }
    }

    @Test
    fun loaderFactoriesBuildAssetAndCachingLoaders() {
        val registry = MultiModelLoaderFactory(FactoryPools.threadSafeList<Throwable>())
        // Kind 9 over the AssetManager yields a ModelLoader for Uris.
        val assets = AdapterWrapper(9, context.assets).createDecoder(registry) as ModelLoader<Uri, *>
        val asset = Uri.parse("file:///android_asset/a/b.png")
        assertTrue(assets.handles(asset))
        assertTrue(assets.buildLoadData(asset, 0, 0, Options())!!.fetcher is j_2)
        val cached = AdapterWrapper(10, 0.toByte())
        val urls = cached.createDecoder(registry) as ModelLoader<GlideUrl, *>
        val url = GlideUrl("http://127.0.0.1/x")
        // Building load data for a URL puts the URL into the wrapper's ModelCache as a side
        // effect.
        urls.buildLoadData(url, 0, 0, Options())
        // The cache is keyed by model, width and height, so the lookup with 0 and 0 returns the
        // very instance built above.
        assertSame(url, (cached.delegate as ModelCache<Any, Any>).get(url, 0, 0))
    }

    @Test
    fun sharedResourceIsReusedThenDestroyedWhenUnused() {
        val closed = CountDownLatch(1)
        val pool = AdapterWrapper(0, object : SharedResourceHolder.Resource<Any> {
            override fun create(): Any = Any()
            override fun close(instance: Any?) = closed.countDown()
        })
        // The first getObject creates the resource and takes one reference to it.
        val instance = pool.getObject()
        // A second get hands out the same instance and takes another reference.
        assertSame(instance, pool.getObject())
        // Returning an object the pool never handed out throws without changing the count.
        assertThrows(IllegalArgumentException::class.java) { pool.returnObject(Any()) }
        pool.returnObject(instance)
        // Two returns balance the two gets; at zero references the resource is closed, possibly
        // later on another thread, hence the timed wait.
        pool.returnObject(instance)
        assertTrue(closed.await(5, TimeUnit.SECONDS))
        // Once the resource is released, any further return of it is rejected.
        assertThrows(IllegalArgumentException::class.java) { pool.returnObject(instance) }
    }

    @Test
    fun transportInUseMarksTheChannelAndLeavesIdle() {
        val channel = ChannelController()
        AdapterWrapper(0, channel).setEnabledState(true)
        // Enabling adds the channel's own token to its in-use set and takes the channel out of
        // idle.
        assertEquals(setOf(channel.inUseToken), channel.inUseTracker.inUse)
        assertFalse(channel.idle)
        // A second wrapper over the same channel can disable it, because the in-use state lives in
        // the channel and not in the wrapper.
        AdapterWrapper(0, channel).setEnabledState(false)
        assertTrue(channel.inUseTracker.inUse.isEmpty())
    }

    @Test
    fun playServicesCallsSendParcelsAndCompleteTasks() {
        val codes = mutableListOf<Int>()
        var sent: TelemetryData? = null
        val binder = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // Records every transaction code so that their order can be checked at the end.
                codes += code
                if (code == 1) {
                    data.enforceInterface("telemetry")
                    // A leading 1 marks a non-null TelemetryData written after it in the parcel.
                    if (data.readInt() == 1) sent = TelemetryData.CREATOR.createFromParcel(data)
                }
                return true
            }
        }
        val logged = TaskCompletionSource<Any?>()
        // accept writes the telemetry to the client's service as transaction 1, then completes the
        // task.
        AdapterWrapper(0, TelemetryData(7, null)).accept(object : BoundClient {
            override fun service() = BoundServiceProxy(binder, "telemetry")
        }, logged)
        // The binder read back the 7 that the data was built with.
        assertEquals(7, sent!!.zaa())
        assertTrue(logged.task.isSuccessful)
        // onCanceled on a RemoteServiceProxy sends transaction 2 through the same binder.
        AdapterWrapper(0, RemoteServiceProxy(binder)).onCanceled()
        assertEquals(listOf(1, 2), codes)

        val location = Location("gps")
        val located = TaskCompletionSource<Any?>()
        // then copies a successful task's result into the source and itself returns null.
        assertNull(AdapterWrapper(0, located).then(Tasks.forResult<Any?>(location)))
        assertSame(location, located.task.result)
        val error = IOException()
        val failed = TaskCompletionSource<Any?>()
        // A failed task's exception is passed on unchanged.
        AdapterWrapper(0, failed).then(Tasks.forException<Any?>(error))
        assertSame(error, failed.task.exception)
    }

    @Test
    fun contentBuilderBuildsThePlatformContentInfo() {
        val builder = AdapterWrapper(ClipData.newPlainText("label", "text"), ContentInfo.SOURCE_CLIPBOARD)
        val uri = Uri.parse("https://example.com")
        builder.setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT)
        builder.setUri(uri)
        builder.setExtras(Bundle().apply { putInt("k", 1) })
        // build wraps the platform ContentInfo, which is reached through compat.info.
        val info = builder.build().compat.info
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, info.flags)
        assertEquals(uri, info.linkUri)
        assertEquals(1, info.extras!!.getInt("k"))
    }

    @Test
    fun webViewProviderFactoryCastsTheBoundaryHandlers() {
        // A single handler that returns null for every call serves as both the statics and the
        // converter.
        val statics = InvocationHandler { _, _, _ -> null }
        val factory = AdapterWrapper(0, object : WebViewProviderFactoryBoundaryInterface {
            override fun getSupportedFeatures() = arrayOf("VISUAL_STATE_CALLBACK")
            override fun getStatics() = statics
            override fun getWebkitToCompatConverter() = statics
        })
        assertArrayEquals(arrayOf("VISUAL_STATE_CALLBACK"), factory.getSupportedFeatures())
        // getStatics wraps the handler in a Proxy, so the test compares the proxy's handler and
        // not the proxy itself.
        assertSame(statics, Proxy.getInvocationHandler(factory.getStatics()))
    }

    @Test
    fun boundsCallbackMeasuresParentAndChildEdges() {
        val host = object : LayoutHost() {
            override fun generateDefaultLayoutParams() = throw UnsupportedOperationException()
            override fun getWidth() = 300
            override fun getPaddingLeft() = 10
            override fun getPaddingRight() = 20
            override fun getChildCount() = 2
        }
        val bounds = AdapterWrapper(0, host)
        assertEquals(2, bounds.getChildCount())
        // The width inside the padding is 300 - 10 - 20 = 280.
        assertEquals(280, bounds.remainingBytes())
        val child = View(context)
        // Each side gets an inset of 8 and a margin of 4.
        child.layoutParams = ItemLayoutParams(0, 0).apply { insets.set(8, 0, 8, 0); leftMargin = 4; rightMargin = 4 }
        child.layout(100, 0, 300, 10)
        // Left edge 100 minus inset 8 minus margin 4 gives 88.
        assertEquals(88, bounds.getLeftInset(child))
        // Right edge 300 plus inset 8 plus margin 4 gives 312.
        assertEquals(312, bounds.getRightInset(child))
    }

    @Test
    fun profileInstallResultIsLoggedAndReturnedToTheSender() {
        context.registerReceiver(object : ProfileInstallReceiver() {
            // Reports result code 7 together with an IOException from inside the receiver's own
            // onReceive.
            override fun onReceive(c: Context, intent: Intent?) = AdapterWrapper(0, this).reportResult(7, IOException())
        }, IntentFilter("install"), Context.RECEIVER_NOT_EXPORTED)
        var code = 0
        // The final receiver of the ordered broadcast captures the result code that the profile
        // receiver set.
        context.sendOrderedBroadcast(Intent("install"), null, object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { code = resultCode }
        }, null, 0, null, null)
        // Ordered broadcasts are delivered only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, code)
        val log = ShadowLog.getLogsForTag("ProfileInstaller").last()
        // The IOException is logged at error level as RESULT_IO_EXCEPTION.
        assertEquals(Log.ERROR to "RESULT_IO_EXCEPTION", log.type to log.msg)
    }

    @Test
    fun tableVersionsCountChangesPerTable() = runBlocking {
        // Counts versions for table ids 0 to 2.
        val versions = AdapterWrapper(3)
        versions.updateTableIds(setOf(1, 7))
        // Table 1 changed twice and table 2 once, while id 7 lies outside the three counters and
        // leaves them unchanged, giving 0, 2, 1.
        versions.updateTableIds(setOf(1, 2))
        val seen = CompletableDeferred<IntArray>()
        // runSuspend emits the current versions to the collector; it runs in a child coroutine so
        // the test can await the first value.
        val collecting = launch {
            versions.runSuspend(object : FlowCollector<IntArray> {
                override suspend fun emit(value: IntArray) { seen.complete(value) }
            })
        }
        assertArrayEquals(intArrayOf(0, 2, 1), seen.await())
        // runBlocking waits for its children, so the collector has to be cancelled before the test
        // can end.
        collecting.cancel()
    }

    @Test
    fun instanceSourceBuildsTheStateFromItsSevenParts() {
        val parts = holders.ArgumentHolder()
        val provider = object : sources.SourceProvider {}
        val part = object : AdapterPart {}
        parts.first = provider; parts.second = provider; parts.third = provider; parts.fourth = provider
        parts.fifth = part; parts.sixth = part
        parts.seventh = app.tagged.StyledAttributes()
        // buildState combines the seven holder slots into one AdapterState.
        val state = AdapterWrapper(0, parts).buildState() as AdapterState
        assertSame(parts.seventh, state.attributes)
        // The AdapterPart arguments end up in the state's parts list.
        assertSame(part, state.parts[1])
    }

    @Test
    fun flingStartsOnlyWithAVelocityAfterStoppingTheRunningScroll() {
        val view = androidx.core.widget.NestedScrollView(context)
        val fling = AdapterWrapper(0, view)
        // With zero velocity no fling starts and the call returns false.
        assertFalse(fling.scrollByFling(0f))
        assertTrue(fling.scrollByFling(800f))
        // The wrapper reports the view's vertical scroll factor negated.
        assertEquals(-view.getVerticalScrollFactorCompat(), fling.getScrollFactor(), 0f)
        // abortScroll stops the fling started above.
        fling.abortScroll()
        assertTrue(view.n.isFinished)
    }
}
