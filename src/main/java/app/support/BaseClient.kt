/*
 * Holds a base type for building a Play services API client, plus a companion of standalone
 * helpers. Subclasses override the ConnectionCallbacks overload of buildClient, which the
 * listener-typed overload forwards to, and they supply the abstract hooks. The companion converts
 * integer codes to and from WorkManager enums, decodes Java-serialized byte arrays, picks a
 * coroutine channel class, reports local network details, launches a native pdnsd process and
 * finds a loader thread's context class loader. startPdnsd sets pdnsdProcess and pdnsdLogger.
 * getDynamiteClassLoader caches dynamiteThread and dynamiteClassLoader and is the only caller of
 * getDynamiteLoaderThread.
 */
package app.support

import android.content.Context
import android.content.res.TypedArray
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.text.InputFilter
import android.util.Log
import android.view.MotionEvent

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.internal.ClientSettings

import c8.e0_2



import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.ObjectInputStream
import java.net.Inet4Address
import java.net.NetworkInterface
import kotlin.concurrent.thread

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ConflatedBufferedChannel

import s.l_2

abstract class BaseClient {
    /**
     * Adapts the GoogleApiClient listener types to the overload below. If a subclass overrides
     * neither overload, a call here ends in its UnsupportedOperationException.
     */
    open fun buildClient(
        context: Context,
        looper: Looper,
        clientSettings: ClientSettings,
        token: Any?,
        callbacks: GoogleApiClient.ConnectionCallbacks,
        failedListener: GoogleApiClient.OnConnectionFailedListener
    ): Api.Client {
        // Both listeners are cast to ConnectionCallbacks, so arguments of another type throw
        // ClassCastException.
        return buildClient(context, looper, clientSettings, token, callbacks as ConnectionCallbacks, failedListener as ConnectionCallbacks)
    }

    /**
     * Subclasses override this overload to create the client. In it, the failure listener is also
     * typed as ConnectionCallbacks.
     */
    open fun buildClient(
        context: Context,
        looper: Looper,
        clientSettings: ClientSettings,
        token: Any?,
        callbacks: ConnectionCallbacks,
        failedListener: ConnectionCallbacks
    ): Api.Client {
        // valor padrão (quando a subclasse não implementa)
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    /**
     * Hooks each subclass must supply; none of the code shown in this class calls them.
     */
    abstract fun setEnabledInternal(enabled: Boolean)
    abstract fun setCanceledInternal(canceled: Boolean)
    abstract fun getFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun writeBytes(data: ByteArray, offset: Int, length: Int)

    companion object {
        // Set by startPdnsd to the thread that drains the process output; each call replaces the
        // reference.
        var pdnsdLogger: Thread? = null
        @JvmField
        var pdnsdProcess: Process? = null

        // Finds or creates a thread named "GmsDynamite" inside a child group named
        // "dynamiteLoader" of parentGroup. It returns null when parentGroup is null, or when a
        // SecurityException interrupts the search before a thread is found.
        private fun getDynamiteLoaderThread(parentGroup: ThreadGroup?): Thread? {
            var thread: Thread? = null
            if (parentGroup != null) {
                try {
                    val threadName = "GmsDynamite"

                    val dynamiteLoaderGroupName = "dynamiteLoader"

                    var dynamiteLoaderGroup: ThreadGroup? = null
                    // activeGroupCount is only an estimate, and enumerate fills at most the
                    // array's length, so unused slots stay null; that is why the loop checks for
                    // null.
                    val threadGroupArray = arrayOfNulls<ThreadGroup>(parentGroup.activeGroupCount())
                    parentGroup.enumerate(threadGroupArray)
                    val groupIt = threadGroupArray.iterator()
                    while (groupIt.hasNext()) {
                        val group = groupIt.next()
                        if (group != null && group.name == dynamiteLoaderGroupName) {
                            dynamiteLoaderGroup = group
                            break
                        }
                    }

                    // The new group keeps the same name, so a later search finds it instead of
                    // creating another.
                    if (dynamiteLoaderGroup == null) {
                        dynamiteLoaderGroup = ThreadGroup(parentGroup, dynamiteLoaderGroupName)
                    }

                    // Sized from the group's current thread count; extra slots stay null, as with
                    // the group array above.
                    val threadArray = arrayOfNulls<Thread>(dynamiteLoaderGroup.activeCount())
                    dynamiteLoaderGroup.enumerate(threadArray)
                    val it = threadArray.iterator()
                    while (it.hasNext()) {
                        val candidate = it.next()
                        if (candidate != null && candidate.name == threadName) {
                            thread = candidate
                            break
                        }
                    }

                    // Sem thread existente: cria uma nova no grupo
                    if (thread == null) {
                        // The new thread's context class loader is set to null before it starts;
                        // getDynamiteClassLoader later reads that field from this thread.
                        thread = o3.a_2(dynamiteLoaderGroup, threadName)
                        thread.contextClassLoader = null
                        thread.start()
                    }
                } catch (e: SecurityException) {
                    // The exception is only logged, so the caller gets whatever thread had been
                    // found so far, possibly null.
                    Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup ${e.message}")
                }
            }
            return thread
        }

        // Chooses a channel class from a capacity constant and an overflow policy. For example,
        // BUFFERED with the default SUSPEND gives BufferedChannel(CHANNEL_DEFAULT_CAPACITY), while
        // BUFFERED with DROP_LATEST gives a one-slot ConflatedBufferedChannel.
        @Suppress("EXPOSED_FUNCTION_RETURN_TYPE")
        fun <E> createChannel(capacity: Int, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): BufferedChannel<E> =
            when (capacity) {
                Channel.BUFFERED -> if (onBufferOverflow === BufferOverflow.SUSPEND) BufferedChannel(Channel.CHANNEL_DEFAULT_CAPACITY) else ConflatedBufferedChannel(1, onBufferOverflow)
                Channel.UNLIMITED -> BufferedChannel(Int.MAX_VALUE)
                // A rendezvous channel has no buffer to drop from, so any non-suspending policy
                // turns it into a one-slot conflated channel.
                Channel.RENDEZVOUS -> if (onBufferOverflow === BufferOverflow.SUSPEND) BufferedChannel(0) else ConflatedBufferedChannel(1, onBufferOverflow)
                Channel.CONFLATED -> {
                    // CONFLATED always drops the oldest element; asking for any other policy fails
                    // the require with IllegalArgumentException.
                    require(onBufferOverflow === BufferOverflow.SUSPEND) { "CONFLATED capacity cannot be used with non-default onBufferOverflow" }
                    ConflatedBufferedChannel(1, BufferOverflow.DROP_OLDEST)
                }
                else -> {
                    if (onBufferOverflow === BufferOverflow.SUSPEND) {
                        BufferedChannel(capacity)
                    } else {
                        ConflatedBufferedChannel(capacity, onBufferOverflow)
                    }
                }
            }

        // CallbackToFutureAdapter builds the future. A completion handler that receives its
        // completer is registered on the job, so the outcome of the future is decided when the job
        // completes.
        fun toListenableFuture(deferred: Job): l_2 {
            val future = CallbackToFutureAdapter.getFuture { completer ->
                deferred.invokeOnCompletion(e0_2(16, completer))
            }
            return future
        }

        @JvmStatic
        fun deserializeUris(bytes: ByteArray): LinkedHashSet<Constraints.ContentUriTrigger> {
            val uris = LinkedHashSet<Constraints.ContentUriTrigger>()
            if (bytes.isEmpty()) return uris

            try {
                ByteArrayInputStream(bytes).use { bais ->
                    ObjectInputStream(bais).use { ois ->
                        val count = ois.readInt()
                        repeat(count) {
                            val uriString = ois.readUTF()
                            val uri = Uri.parse(uriString)
                            val isTriggeredForDescendants = ois.readBoolean()
                            uris.add(Constraints.ContentUriTrigger(uri, isTriggeredForDescendants))
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return uris
        }

        // Returns the first non-loopback IPv4 address, in the order the interfaces are enumerated.
        // When there is none, or any exception occurs, it falls back to the loopback literal. The
        // exception case includes getNetworkInterfaces returning null, which fails with a
        // NullPointerException caught below.
        fun getLocalIpv4Address(): String {
            try {
                val interfaces = NetworkInterface.getNetworkInterfaces()
                while (interfaces.hasMoreElements()) {
                    val networkInterface = interfaces.nextElement()
                    val addresses = networkInterface.inetAddresses
                    while (addresses.hasMoreElements()) {
                        val address = addresses.nextElement()

                        // Ignora loopback e aceita apenas IPv4
                        if (!address.isLoopbackAddress && address is Inet4Address) {
                            // A null hostAddress makes the loop move on to the next address rather
                            // than return.
                            return address.hostAddress ?: continue
                        }
                    }
                }
            } catch (e: Exception) {
                // ignora exceções
            }
            return "127.0.0.1"
        }

        // With no active network it returns "UNKNOWN", and for Wi-Fi it returns "WIFI". Any other
        // active type, such as mobile or ethernet, is matched by substring against fixed carrier
        // labels. The checks run in order, so the first match wins. When nothing matches, or
        // extraInfo is null (an empty string matches none), it returns "MOBILE".
        fun getNetworkTypeLabel(context: Context): String {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cm.activeNetworkInfo
            val type = info?.typeName ?: "UNKNOWN"
            if (type == "WIFI" || info == null) return type

            // Se não for WIFI, tenta detectar a operadora móvel
            val info2 = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetworkInfo
            // The active network is read a second time here, so extraInfo comes from this second
            // read, not from info.
            val providerName = info2?.extraInfo?.lowercase() ?: ""

            return when {
                providerName.contains("tim") -> "TIM"
                providerName.contains("vivo") -> "VIVO"
                providerName.contains("claro") -> "CLARO"
                providerName.contains("oi") -> "OI"
                else -> "MOBILE"
            }
        }

        fun startPdnsd(context: Context, hosts: List<String>) {
            // The placeholder __SERVER__ is a prefix of __SERVER__HOST__ and __SERVER__PORT__.
            // Those two are therefore replaced first and __SERVER__ last; the reverse order would
            // splice the server blocks into the host and port values.
            val configTemplate = """
        global {
            perm_cache=2048;
            cache_dir="__CACHE_DIR__";
            server_port=__SERVER__PORT__;
            server_ip=__SERVER__HOST__;
            query_method=tcp_only;
            min_ttl=15m;
            max_ttl=1w;
            timeout=10;
            daemon=off;
        }
        __SERVER__
        rr {
            name=localhost;
            reverse=on;
            a=127.0.0.1;
            owner=localhost;
            soa=localhost,root.localhost,42,86400,900,86400,86400;
        }
    """

            // Preenche o bloco "global"
            val globalConfig = configTemplate
                .replace("__SERVER__HOST__", "10.10.0.1")
                .replace("__SERVER__PORT__", "10808")
                .replace("__CACHE_DIR__", context.filesDir.absolutePath)

            // Para cada DNS na lista, gera um bloco "server"
            val serverTemplate = """
        server {
            label=__LABEL__;
            ip=__DNS__;
            port=__PORT__;
            uptest=none;
        }
    """

            // Each host becomes one server block on port 53, labelled by its 1-based position. For
            // example, two hosts give blocks s1 and s2 joined by a newline. An empty list replaces
            // __SERVER__ with nothing, so no server block is written.
            val servers = hosts.mapIndexed { index, dns ->
                serverTemplate
                    .replace("__LABEL__", "s${index + 1}")
                    .replace("__DNS__", dns)
                    .replace("__PORT__", "53")
                    .trimIndent()
            }.joinToString("\n")

            // Junta tudo
            val finalConfig = globalConfig.replace("__SERVER__", servers).trimIndent()

            // Caminho do arquivo
            val configFile = File(context.filesDir, "pdnsd.conf")
            // With at least one host, the inserted "}" lines have no indentation, so the
            // trimIndent above only drops the blank first and last lines. With no hosts, the
            // common 8-space indent is stripped as well. writeText replaces any earlier
            // pdnsd.conf.
            configFile.writeText(finalConfig)

            // Cria o arquivo de cache
            val cacheFile = File(context.filesDir, "pdnsd.cache")
            // Created only once; later calls keep the existing cache contents.
            if (!cacheFile.exists()) {
                cacheFile.createNewFile()
            }

            // --- Executar o binário ---

            // 1. Obter o caminho do arquivo de configuração
            val configFilePath = configFile.absolutePath

            // 2. Criar um objeto File para o binário
            val binaryFile = File(context.applicationInfo.nativeLibraryDir, "libpdnsd.so")

            // By this point the config and cache files have already been written, so a missing
            // binary leaves them on disk and throws before any process starts.
            if (!binaryFile.exists()) {
                throw FileNotFoundException("Binary file not found: ${binaryFile.absolutePath}")
            }

            // 3. Montar o comando de execução, incluindo o argumento "-c"
            val command = listOf(
                binaryFile.absolutePath,
                "-v9",
                "-c",
                configFilePath // The path to the config file
            )

            // Merging stderr into stdout lets the single logger thread drain both streams. The
            // process runs with filesDir as its working directory.
            pdnsdProcess = ProcessBuilder(command)
                .redirectErrorStream(true)
                .directory(context.filesDir)
                .start()

            // Reads and discards lines until end of stream. Draining stops the process from
            // blocking on a full output pipe. Any read error simply ends the thread.
            pdnsdLogger = thread(name = "Pdnsd-Logger") {
                try {
                    val reader = BufferedReader(InputStreamReader(pdnsdProcess!!.inputStream))
                    var line: String?
                    while (true) {
                        line = reader.readLine()
                        if (line == null) {
                            break
                        }
                    }
                } catch (e: Exception) {
                    // leitura encerrada
                }
            }
        }

        // True only when every bit of source is also set in the event's source. For example,
        // 0b0110 matches an event source of 0b1110 but not one of 0b0010, and a source of 0 always
        // matches.
        fun isFromSource(event: MotionEvent, source: Int): Boolean {
            return (event.source and source) == source
        }

        // Accepts only 0 and 1; any other value throws IllegalArgumentException.
        @JvmStatic
        fun toOutOfQuotaPolicy(value: Int): OutOfQuotaPolicy {
            return when (value) {
                0 -> OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST
                1 -> OutOfQuotaPolicy.DROP_WORK_REQUEST
                else -> throw IllegalArgumentException("Could not convert $value to OutOfQuotaPolicy")
            }
        }

        // Produces codes 0 to 5 in the same order that toWorkState reads them, so
        // stateToInt(toWorkState(n)) == n for every n in 0..5.
        fun stateToInt(state: WorkInfo.State): Int {
            return when (state) {
                WorkInfo.State.ENQUEUED -> 0
                WorkInfo.State.RUNNING -> 1
                WorkInfo.State.SUCCEEDED -> 2
                WorkInfo.State.FAILED -> 3
                WorkInfo.State.BLOCKED -> 4
                WorkInfo.State.CANCELLED -> 5
            }
        }

        // The inverse of stateToInt: for example, 3 gives FAILED, and 6 or a negative value
        // throws.
        @JvmStatic
        fun toWorkState(value: Int): WorkInfo.State {
            return when (value) {
                0 -> WorkInfo.State.ENQUEUED
                1 -> WorkInfo.State.RUNNING
                2 -> WorkInfo.State.SUCCEEDED
                3 -> WorkInfo.State.FAILED
                4 -> WorkInfo.State.BLOCKED
                5 -> WorkInfo.State.CANCELLED
                else -> throw IllegalArgumentException("Could not convert $value to State")
            }
        }

        // index is used as an attribute id in a one-element array, so getResourceId(0, -1) reads
        // that attribute from the Animation_Activity style, or returns -1 if it is absent. The
        // value is read before recycle, because the TypedArray must not be used afterwards.
        fun getThemeResourceId(context: Context, index: Int): Int {
            val attributes: TypedArray = context.obtainStyledAttributes(
                android.R.style.Animation_Activity,
                intArrayOf(index)
            )
            val resourceId = attributes.getResourceId(0, -1)
            attributes.recycle()
            return resourceId
        }

        @Suppress("DEPRECATION")
        @JvmStatic
        fun toBackoffPolicy(value: Int): BackoffPolicy {
            return when (value) {
                0 -> BackoffPolicy.EXPONENTIAL
                1 -> BackoffPolicy.LINEAR
                else -> throw IllegalArgumentException(
                    "Could not convert $value to BackoffPolicy")
            }
        }

        // Codes 0 to 4 map on every API level, but 5 maps only on API 30 and above. On older
        // levels 5 throws the same exception as an unknown code.
        @JvmStatic
        fun toNetworkType(value: Int): NetworkType {
            return when (value) {
                0 -> NetworkType.NOT_REQUIRED
                1 -> NetworkType.CONNECTED
                2 -> NetworkType.UNMETERED
                3 -> NetworkType.NOT_ROAMING
                4 -> NetworkType.METERED
                5 -> {
                    if (Build.VERSION.SDK_INT >= 30) {
                        NetworkType.TEMPORARILY_UNMETERED
                    } else {
                        throw IllegalArgumentException("Could not convert $value to NetworkType")
                    }
                }
                else -> throw IllegalArgumentException("Could not convert $value to NetworkType")
            }
        }

        // Reads an int count and that many trigger ids, then an int count and that many job ids.
        // For example, the ints 2, 10, 20, 1, 7 give triggerIds [10, 20] and jobIds [7]. Unlike
        // deserializeUris, this catches nothing: IOExceptions and a NegativeArraySizeException
        // from a negative count reach the caller.
        @JvmStatic
        @Suppress("EXPOSED_FUNCTION_RETURN_TYPE")
        fun deserializeIntArrays(bytes: ByteArray): androidx.work.impl.utils.NetworkRequestCompat {
            // Below API level 28 the data is not read; return an instance wrapping null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                return androidx.work.impl.utils.NetworkRequestCompat(null)
            }

            // Empty input: return an instance wrapping null.
            if (bytes.isEmpty()) {
                return androidx.work.impl.utils.NetworkRequestCompat(null)
            }

            ByteArrayInputStream(bytes).use { bais ->
                ObjectInputStream(bais).use { ois ->
                    val numTriggerIds = ois.readInt()
                    val triggerIds = IntArray(numTriggerIds) { ois.readInt() }

                    val numJobIds = ois.readInt()
                    val jobIds = IntArray(numJobIds) { ois.readInt() }

                    // The arrays are passed in the reverse of the order they are read: job ids
                    // first, trigger ids second.
                    return y2.f_2.c(jobIds, triggerIds)
                }
            }
        }

        // Cached across calls, so the thread search runs only while this is still null.
        var dynamiteThread: Thread? = null
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        // @Synchronized on the companion object serializes callers. While the cached loader is
        // null, each call repeats the lookup, but it reuses dynamiteThread once that thread has
        // been found.
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            if (dynamiteClassLoader == null) {
                val mainLooper = Looper.getMainLooper()
                // The thread found or started in the main looper's thread group.
                val loaderThread = if (dynamiteThread == null) {
                    val threadGroup = mainLooper!!.thread.threadGroup
                    if (threadGroup != null) {
                        val tc = Void::class.java
                        // The search also holds the monitor of Void's Class object, so it is
                        // serialized with any other code that locks that same object.
                        synchronized(tc) {
                            dynamiteThread = getDynamiteLoaderThread(threadGroup)
                        }
                    }
                    dynamiteThread
                } else {
                    dynamiteThread
                }

                // Cleared before the read, so a SecurityException leaves the cache null and the
                // next call tries again.
                dynamiteClassLoader = null
                if (loaderThread != null) {
                    synchronized(loaderThread) {
                        try {
                            dynamiteClassLoader = loaderThread.contextClassLoader
                        } catch (e: SecurityException) {
                            Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader ${e.message}")
                        }
                    }
                }
            }
            return dynamiteClassLoader
        }
    }
}
