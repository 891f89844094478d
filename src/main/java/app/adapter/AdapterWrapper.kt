/*
 * Adapts one object to many unrelated interfaces: each method casts `delegate` to the type it
 * needs and forwards to it, so only the methods that match the delegate a caller supplied can run
 * without a cast failure. The secondary constructors pair a `kind` with a suitable delegate.
 * `kind` is read again only in `createDecoder`. The shared-resource methods `getObject` and
 * `returnObject` coordinate through the lock and ref counts of `ResourceRegistry.DEFAULT`. The
 * counter methods `updateTableIds` and `runSuspend` share one `StateFlowImpl` holding an
 * `IntArray`.
 */
package app.adapter

import actions.ContextTask
import actions.DeferredAction
import android.content.ClipData
import android.content.Context
import android.content.res.AssetManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.profileinstaller.ProfileInstallReceiver
import boundary.BoundaryCasts
import boundclient.BoundClient
import boundclient.BoundServiceProxy
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ArrayCache
import com.bumptech.glide.load.data.d_2
import com.bumptech.glide.load.data.j_2
import contentinfo.ContentInfoCalls
import com.google.common.base.Preconditions
import contentwrap.Factory
import com.bumptech.glide.load.Options as EncodeOptions
import encoding.FileEncoder
import flowstate.StateFlowImpl
import holders.ArgumentHolder
import imageheader.ByteReader
import imageheader.EndOfStreamException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL
import listlayout.BoundsCallback
import listlayout.ItemLayoutParams
import listlayout.LayoutHost
import modelloading.AssetLoader
import modelloading.AssetOpenerFactory
import modelloading.CachingLoader
import modelloading.Loader
import modelloading.LoaderCache
import modelloading.LoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import profileinstall.InstallCallback
import providers.InstanceSource
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.TelemetryData as RemoteRequest
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import remoteapi.RemoteService
import remoteapi.RemoteServiceProxy
import io.grpc.internal.GrpcUtil
import io.grpc.internal.LogExceptionRunnable
import io.grpc.internal.ObjectPool
import io.grpc.internal.SharedResourceHolder
import rpc.CachedInstance
import rpc.ChannelController
import rpc.ResourceRegistry
import rpc.UsageListener
import sources.SourceProvider
import app.tagged.StyledAttributes
import viewcompat.ContentBuilder
import viewcompat.ContentPayload
import viewcompat.FlingTarget
import webkitbridge.ProviderFactory

/**
 * `kind` is fixed at construction, and `delegate` is the single backing object. Every interface
 * method assumes the delegate has the type it casts to and throws `ClassCastException` otherwise.
 */
class AdapterWrapper(
    @JvmField val kind: Int,
    @JvmField val delegate: Any?
) : InstanceSource, ContentBuilder, RemoteCall<Any, Any>, ProviderFactory, FlingTarget, LoaderFactory,
    AssetOpenerFactory, FileEncoder, InstallCallback, ByteReader, BoundsCallback, Continuation<Any?, Any?>,
    OnTokenCanceledListener, ObjectPool<Any>, UsageListener {

    constructor(context: Context) : this(5, ContextTask(context, 1))

    /**
     * `marker` is never read; it only tells this overload apart from the others. The delegate is
     * picked by `kind`: 10 gives a `LoaderCache(7)`, 11 a `HashMap`, 17 an `AtomicInteger` at 0,
     * 27 a `ConcurrentHashMap` of initial capacity 16, and any other value an empty `ArrayDeque`.
     */
    constructor(kind: Int, marker: Byte) : this(
        kind,
        when (kind) {
            10 -> LoaderCache(7)
            11 -> HashMap<Any, Any>()
            17 -> AtomicInteger(0)
            27 -> ConcurrentHashMap<Any, Any>(16)
            else -> ArrayDeque<Any>()
        }
    )

    /**
     * Starts with `count` counters, all zero, for `updateTableIds` and `runSuspend`.
     */
    constructor(count: Int) : this(18, StateFlowImpl(IntArray(count)))
    /**
     * Wraps a `ContentInfo` builder that `build`, `setExtras`, `setUri` and `setFlags` all act on.
     */
    constructor(data: ClipData, source: Int) : this(1, ContentInfoCalls.newBuilder(data, source))

    /**
     * Adds one to the counter at each index in `tableIds` and ignores ids outside the array. For
     * example, counts [0,2,5] with ids {1,7} become [0,3,5]. An empty set returns without touching
     * the state.
     */
    fun updateTableIds(tableIds: Set<Int>) {
        val nullMarker = NULL
        if (tableIds.isEmpty()) return
        val state = delegate as StateFlowImpl
        var copy: IntArray
        // Retries until the incremented counters are swapped in atomically
        while (true) {
            // The state stores a sentinel in place of null, so that sentinel is mapped back before
            // use.
            val current = StateFlowImpl.STATE_UPDATER.get(state)
            val counts = if (current === nullMarker) null else current
            val previous = counts as IntArray
            // A new array is built rather than changing the old one in place, so collectors that
            // already hold the previous array never see it change.
            copy = IntArray(previous.size)
            for (index in previous.indices) {
                copy[index] = when {
                    tableIds.contains(index) -> previous[index] + 1
                    else -> previous[index]
                }
            }
            // The expected value must take the same form as the stored one, so null becomes the
            // sentinel again before the compare.
            var expected: Any? = counts
            if (expected == null) {
                expected = nullMarker
            }
            // If another writer swapped the state first, the compare fails and the loop re-reads
            // the state and redoes the increment on the newer array.
            if (state.compareAndSet(expected, copy)) {
                return
            }
        }
    }

    /**
     * The in-use state is always reported to the tracker. Only enabling also calls `exitIdle`, so
     * disabling changes nothing else.
     */
    fun setEnabledState(enabled: Boolean) {
        val controller = delegate as ChannelController
        controller.inUseTracker.updateInUse(controller.inUseToken, enabled)
        if (enabled) {
            controller.exitIdle()
        }
    }

    /**
     * Sends a one-way transaction with code 2, using the parcel from `proxy.e()`. The parcel is
     * recycled even if the send fails, and a `RemoteException` is swallowed, so cancellation never
     * throws it.
     */
    override fun onCanceled() {
        val service = delegate as RemoteService
        try {
            val proxy = service as RemoteServiceProxy
            val parcel = proxy.e()
            try {
                proxy.d.transact(2, parcel, null, IBinder.FLAG_ONEWAY)
            } finally {
                parcel.recycle()
            }
        } catch (e: RemoteException) {
        }
    }

    /**
     * Writes the interface token, then a flag (1 if the request is present, 0 if not) followed by
     * the request itself, and sends it one-way with code 1. The task completes with null once the
     * send returns. If `transact` throws, the task is never completed.
     */
    override fun accept(client: Any, result: Any) {
        val boundClient = client as BoundClient
        val taskSource = result as TaskCompletionSource<Any?>
        val proxy = boundClient.service() as BoundServiceProxy
        val request = delegate as RemoteRequest?
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.e)
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        try {
            proxy.d.transact(1, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
        taskSource.setResult(null)
    }

    /**
     * Copies the stream into the file in chunks through a 64 KiB buffer borrowed from the array
     * pool. It returns true only if the whole copy and the close succeed. An `IOException` is
     * logged when debug logging is on, the stream is closed and false is returned. Any other
     * throwable is rethrown after cleanup. On every path the buffer goes back to the pool exactly
     * once.
     */
    override fun encodeToFile(source: Any, file: File, options: EncodeOptions): Boolean {
        val input = source as InputStream
        val poolAdapter = delegate as ArrayCache
        val buffer = poolAdapter.get(65536, ByteArray::class.java) as ByteArray
        var encoded = false
        var fileOutputStream: FileOutputStream? = null
        try {
            fileOutputStream = FileOutputStream(file)
            while (true) {
                val read = input.read(buffer)
                if (read == -1) {
                    break
                }
                fileOutputStream.write(buffer, 0, read)
            }
            // The close is inside the try, so a failing flush on close counts as an encoding
            // failure.
            fileOutputStream.close()
            encoded = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (ignored: IOException) {
                }
            }
        } catch (throwable: Throwable) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close()
                } catch (ignored: IOException) {
                }
            }
            poolAdapter.put(buffer)
            throw throwable
        }
        poolAdapter.put(buffer)
        return encoded
    }

    override fun build(): ContentPayload {
        return ContentPayload(
            Factory((delegate as ContentInfo.Builder).build())
        )
    }

    /**
     * The seven holder slots are read in order and cast positionally. Slots 1–4 must hold
     * `SourceProvider`s, 5–6 `AdapterPart`s and 7 `StyledAttributes`.
     */
    override fun buildState(): Any {
        val args = delegate as ArgumentHolder
        return AdapterState(
            args.first as SourceProvider,
            args.second as SourceProvider,
            args.third as SourceProvider,
            args.fourth as SourceProvider,
            args.fifth as AdapterPart,
            args.sixth as AdapterPart,
            args.seventh as StyledAttributes
        )
    }

    /**
     * Hands out one shared instance per resource and counts its users under the registry lock. The
     * first call creates the instance. A destroy task that `returnObject` scheduled when the count
     * fell to zero is cancelled here, so an instance taken back within that delay is reused rather
     * than destroyed.
     */
    override fun getObject(): Any {
        val resource = delegate as SharedResourceHolder.Resource<Any>
        val registry = ResourceRegistry.DEFAULT
        synchronized(registry) {
            var cached = registry.instances[resource] as CachedInstance?
            if (cached == null) {
                cached = CachedInstance(resource.create())
                registry.instances[resource] = cached
            }
            val destroyTask = cached.destroyTask
            if (destroyTask != null) {
                destroyTask.cancel(false)
                cached.destroyTask = null
            }
            cached.refCount++
            return cached.payload
        }
    }

    override fun getSupportedFeatures(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    /**
     * The raw object from the factory is converted through `BoundaryCasts.castTo` into the statics
     * boundary interface.
     */
    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryCasts.castTo(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).getStatics()
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryCasts.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Reads one byte, which is 0–255 as returned by `InputStream.read`. It throws
     * `EndOfStreamException` at end of stream instead of returning -1.
     */
    override fun readShort(): Short {
        val read = (delegate as InputStream).read()
        if (read == -1) {
            throw EndOfStreamException()
        }
        return read.toShort()
    }

    /**
     * Gives the host width minus its end padding.
     */
    override fun remainingBytes(): Int {
        val host = delegate as LayoutHost
        return host.width - host.endPadding()
    }

    /**
     * Takes the view's left edge and moves it out past its decoration inset and its left margin.
     * For example, left 40, inset 8 and margin 4 give 28.
     */
    override fun getLeftInset(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return view.left - (view.layoutParams as ItemLayoutParams).insets.left - layoutParams.leftMargin
    }

    override fun openAssetFile(manager: AssetManager, assetPath: String): d_2 {
        return j_2(manager, assetPath, 0)
    }

    /**
     * A zero velocity is refused with false and leaves any running scroll alone. Otherwise the
     * running animation is stopped first, and the velocity, truncated to an Int, is passed to `k`.
     */
    override fun scrollByFling(velocity: Float): Boolean {
        if (velocity == 0.0f) {
            return false
        }
        abortScroll()
        (delegate as NestedScrollView).k(velocity.toInt())
        return true
    }

    /**
     * Kotlin evaluates the operands left to right, so the first byte read becomes the high byte.
     * For example, bytes 1 then 2 give 1·256 + 2 = 258.
     */
    override fun readUnsignedShort(): Int {
        return (readShort().toInt() shl 8) or readShort().toInt()
    }

    /**
     * Kind 9 builds an `AssetLoader` over an `AssetManager` delegate and passes this object as its
     * opener factory. Every other kind builds a `CachingLoader` and needs a `LoaderCache`
     * delegate.
     */
    override fun createDecoder(registry: LoaderRegistry): Loader {
        return when (kind) {
            9 -> AssetLoader(delegate as AssetManager, 0, this)
            else -> CachingLoader(1, delegate as LoaderCache)
        }
    }

    /**
     * Copies the outcome of `task` into the delegate source. The `trySet` calls leave a source
     * that is already complete unchanged, and a successful result must be a `Location`.
     */
    override fun then(task: Task<Any?>): Any? {
        val source = delegate as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            source.trySetResult(task.result as Location)
        } else {
            val e = task.exception
            source.trySetException(e!!)
        }
        return null
    }

    override fun logCompressedDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Loops until `i` bytes are read or the stream ends, and returns the count read, which may be
     * less than `i`. For example, with `i` = 10 and 6 bytes left it returns 6. It throws only when
     * the stream ends before any byte is read. When `i` is 0 it returns 0 without reading.
     */
    override fun readFully(i: Int, buffer: ByteArray): Int {
        var offset = 0
        var read = 0
        while (offset < i) {
            read = (delegate as InputStream).read(buffer, offset, i - offset)
            if (read == -1) {
                break
            }
            offset += read
        }
        if (offset == 0 && read == -1) {
            throw EndOfStreamException()
        }
        return offset
    }

    /**
     * Maps the code to its label, and any unlisted code (such as 9) gets an empty message. Codes
     * 6, 7 and 8 are logged as errors together with `data` as the throwable, and the rest at debug
     * level. The code is always passed on to the receiver.
     */
    override fun reportResult(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (delegate as ProfileInstallReceiver).setResultCode(code)
    }

    override fun getChildAt(i: Int): View {
        return (delegate as LayoutHost).childAt(i)
    }

    override fun getChildCount(): Int {
        return (delegate as LayoutHost).childCount
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoCalls.setExtras(delegate as ContentInfo.Builder, bundle)
    }

    /**
     * A negative count skips nothing. When `skip` makes no progress, reading one byte tells end of
     * stream (stop) from a stalled stream (count that byte and go on). It returns the number of
     * bytes actually passed. For example, 100 requested with 30 left returns 30.
     */
    override fun skip(count: Long): Long {
        val inputStream = delegate as InputStream
        if (count < 0) {
            return 0L
        }
        var remaining = count
        while (remaining > 0) {
            var skip = inputStream.skip(remaining)
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break
                } else {
                    skip = 1L
                }
            }
            remaining -= skip
        }
        return count - remaining
    }

    override fun setUri(uri: Uri?) {
        ContentInfoCalls.setLinkUri(delegate as ContentInfo.Builder, uri)
    }

    /**
     * Mirrors `getLeftInset`: the right edge moved out by the right inset and the right margin.
     */
    override fun getRightInset(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ItemLayoutParams
        return view.right + (view.layoutParams as ItemLayoutParams).insets.right + layoutParams.rightMargin
    }

    /**
     * Must receive the exact instance `getObject` gave out, while the count is positive; otherwise
     * a `Preconditions` check throws. When the last user returns it, destruction is scheduled one
     * second later on a single scheduled executor. That executor is created on first need with a
     * thread factory from `GrpcUtil.getThreadFactory`, whose second argument is `true`. A
     * `getObject` call in that second cancels the destruction.
     */
    override fun returnObject(instance: Any?): Any? {
        val resource = delegate as SharedResourceHolder.Resource<Any>
        val registry = ResourceRegistry.DEFAULT
        synchronized(registry) {
            val cached = registry.instances[resource] as CachedInstance?
                ?: throw IllegalArgumentException("No cached instance found for $resource")
            val current = cached.payload
            Preconditions.checkArgument(instance === current, "Releasing the wrong instance")
            Preconditions.checkState(cached.refCount > 0, "Refcount has already reached zero")
            cached.refCount--
            if (cached.refCount == 0) {
                Preconditions.checkState(cached.destroyTask == null, "Destroy task already scheduled")
                if (registry.destroyer == null) {
                    registry.executorFactory.javaClass
                    registry.destroyer = Executors.newSingleThreadScheduledExecutor(GrpcUtil.getThreadFactory("grpc-shared-destroyer-%d", true))
                }
                cached.destroyTask = registry.destroyer.schedule(
                    LogExceptionRunnable(DeferredAction(registry, cached, resource, instance, 13)),
                    1L,
                    TimeUnit.SECONDS
                )
            }
        }
        return null
    }

    /**
     * The view's vertical scroll factor is returned with its sign flipped.
     */
    override fun getScrollFactor(): Float {
        return -(delegate as NestedScrollView).getVerticalScrollFactorCompat()
    }

    override fun abortScroll() {
        (delegate as NestedScrollView).n.abortAnimation()
    }

    override fun setFlags(flags: Int) {
        ContentInfoCalls.setFlags(delegate as ContentInfo.Builder, flags)
    }

    /**
     * Suspends while collecting the counter arrays that `updateTableIds` publishes.
     */
    suspend fun runSuspend(collector: FlowCollector<IntArray>) {
        (delegate as StateFlowImpl).collect(collector)
    }
}
