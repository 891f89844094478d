/*
 * Bundles eight unrelated roles into one mutable class: each constructor stores a role number in
 * kind and fills the untyped fields first, second, third and loaded with that role's state. Role
 * methods cast those fields to the types their own constructor stored, so calling them on a holder
 * built by another constructor throws ClassCastException. The preference role reads its value
 * lazily and caches it. The toString role keeps a node chain with second as head and third as
 * tail. The request-builder role holds an id, a spec and a tag set, and replaces the id and spec
 * after each build.
 */
package app.misc

import androidx.work.Logger
import com.google.android.gms.common.internal.Preconditions
import app.tagged.StyledAttributes
import app.tagged.TaggedHolder
import java.io.File
import java.io.IOException
import java.net.SocketException
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock

// Holds the state of several unrelated roles; kind tells which constructor made it
class StateHolder {

    /**
     * Set once by a constructor to a value from 0 to 7; within this class only toString reads it,
     * to decide whether to render the node chain.
     */
    @JvmField
    val kind: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    /**
     * Its meaning depends on the role: value already read (kind 0), large buffer chosen (kind 1),
     * failure seen (kind 3), null values skipped in toString (kind 4), backoff set (kind 5).
     */
    @JvmField
    var loaded: Boolean = false

    // kind 0: string preference
    constructor(store: h1_2, key: String) {
        kind = 0
        third = store
        // Throws on an empty key before anything is stored; second stays null until the first
        // read.
        Preconditions.checkNotEmpty(key)
        first = key
    }

    // kind 1: reference pair with a sized buffer
    constructor(input: i8.FileStore, large: Boolean) {
        kind = 1
        third = input
        // The mark starts false and the size passed is 8192 when large is true, else 1024; second
        // starts as an empty reference.
        first = AtomicMarkableReference(e8.e_2(if (large) 8192 else 1024), false)
        second = AtomicReference<Any?>(null)
        loaded = large
    }

    // kind 2: cache entry editor
    constructor(cache: h3.c_2, entry: h3.b_2) {
        kind = 2
        third = cache
        first = entry
        // Flag array of cache.q slots, made only when entry.e is false; getFile marks slot 0 in
        // it.
        second = if (entry.e) null else BooleanArray(cache.q)
    }

    // kind 3: connection exchange
    constructor(call: hd.RealCall, finder: hd.ExchangeFinder, connectionSource: id.ExchangeCodec) {
        kind = 3
        first = call
        second = finder
        third = connectionSource
    }

    // kind 4: toString helper
    constructor(key: String) {
        kind = 4
        // One node serves as both head (second) and tail (third); toString starts after the head,
        // so this node's own label and value never print.
        val attributes = StyledAttributes(16, false)
        third = attributes
        second = attributes
        loaded = false
        first = key
    }

    // kind 5: request builder
    constructor(type: Class<*>) {
        kind = 5
        val uuid = UUID.randomUUID()
        first = uuid
        // The spec gets the random id's text and the class name, with the remaining arguments
        // fixed; third starts as a tag set holding the same class name.
        second = x2.o_2(uuid.toString(), null, type.name, null, null, null, 0, 0, 0, null, 0, null, 0, 0, 0, 0, false, null, 0, 0, 0, 0, null, null, 33554426)
        third = mutableSetOf(type.name)
    }

    // kind 6: lock with per-slot counters and flags
    constructor(size: Int) {
        kind = 6
        first = ReentrantLock()
        // Counters and flags are indexed by slot, 0 to size-1; a negative size makes the array
        // allocation throw.
        second = LongArray(size)
        third = BooleanArray(size)
    }

    // kind 7: source with listener
    constructor(source: h6.h_2, listener: y3.n_2) {
        kind = 7
        third = t2.d_2(2, this)
        second = source
        first = listener
    }

    /**
     * Reads the store only on the first call and caches the result in second, so later calls
     * return the cached text even if the store changes elsewhere; a missing key yields null.
     */
    fun getPersistedValue(): String? {
        if (!loaded) {
            loaded = true
            val pref = first as String
            second = (third as h1_2).s().getString(pref, null)
        }
        return second as String?
    }

    /**
     * Updates the cache at once, so getPersistedValue returns newValue without a read; loaded is
     * left unchanged, so if no read happened yet, the next get reads the store again.
     */
    fun setPersistedValue(newValue: String) {
        val editor = (third as h1_2).s().edit()
        val key = first as String
        editor.putString(key, newValue)
        editor.apply()
        second = newValue
    }

    // ----- Cache functions ----- //

    fun getFile(): File {
        val cache = third as h3.c_2
        synchronized(cache) {
            val entry = first as h3.b_2
            // Only the editor currently registered on the entry may fetch its file; any other
            // editor gets IllegalStateException.
            if (entry.f !== this) throw IllegalStateException()
            // Slot 0 is flagged only when entry.e is false, the case where the constructor made
            // the flag array.
            if (!entry.e) (second as BooleanArray)[0] = true
            val file = entry.d[0]
            // Creates the cache.k directory chain before returning the file, all under the cache
            // lock.
            cache.k.mkdirs()
            return file
        }
    }

    @Throws(IOException::class)
    fun commit() {
        h3.c_2.a(third as h3.c_2, this, true)
    }

    // ----- Connection functions ----- //

    @Throws(SocketException::class)
    fun detachConnection(): TaggedHolder {
        val call = first as hd.RealCall

        // A second call fails this check, because the next line sets the flag.
        check(!call.timeoutEarlyExit)
        call.timeoutEarlyExit = true
        call.timeout.exit()

        // Under the call lock, requires an exchange, no socket streams open, a closed request body
        // and an open response body; it then closes the response body and marks both socket
        // streams open. A failed check throws IllegalStateException and leaves these flags
        // unchanged.
        synchronized(call) {
            check(call.exchange != null)
            check(!call.socketSinkOpen && !call.socketSourceOpen)
            check(!call.requestBodyOpen)
            check(call.responseBodyOpen)
            call.responseBodyOpen = false
            call.socketSinkOpen = true
            call.socketSourceOpen = true
        }

        val source = third as id.ExchangeCodec
        // Throws ClassCastException when the carrier is not a RealConnection, unlike
        // getConnection, which throws IllegalStateException.
        val connection = source.carrier as RealConnection

        // A timeout of 0 lets socket reads block with no limit, and no further exchanges are
        // started on this connection.
        connection.javaNetSocket.soTimeout = 0
        connection.noNewExchanges()

        return TaggedHolder(this)
    }

    fun noteFailure(error: IOException) {
        // Records that this exchange saw a failure, then passes the error to the carrier together
        // with the call.
        loaded = true
        val source = third as id.ExchangeCodec
        source.carrier.trackFailure(first as hd.RealCall, error)
    }

    fun getConnection(): RealConnection {
        val source = third as id.ExchangeCodec
        return source.carrier as? RealConnection ?: throw IllegalStateException("no connection for CONNECT tunnels")
    }

    // ----- toString helper functions ----- //

    fun putObject(key: String, value: Any?) {
        // Appends at the tail: the old tail links to the new node and third moves to it, so nodes
        // print in call order.
        val node = StyledAttributes(16, false)
        (third as StyledAttributes).next = node
        third = node
        node.value = value
        node.label = key
    }

    fun putValue(key: String, value: String?) {
        // Same append as putObject, but the node is an i7.e_2, which toString prints even when its
        // value is null and nulls are being skipped.
        val node: StyledAttributes = i7.e_2(16, false)
        (third as StyledAttributes).next = node
        third = node
        node.value = value
        node.label = key
    }

    fun putBoolean(key: String, value: Boolean) = putValue(key, value.toString())

    /**
     * Value comes before key here, unlike putValue; 42L under key n prints as n=42.
     */
    fun putLong(value: Long, key: String) = putValue(key, value.toString())

    override fun toString(): String {
        // Other kinds hold no node chain, so they keep the default text.
        if (kind != 4) return super.toString()
        val isPrefs = loaded
        val buffer = StringBuilder(32).apply {
            append(first as String)
            append('{')

            // Skips the head node made by the constructor.
            var current: StyledAttributes? = (second as StyledAttributes).next as StyledAttributes?
            var separator = ""

            while (current != null) {
                val value = current.value
                // Null values on plain nodes are dropped when loaded is true, while i7.e_2 nodes
                // and non-null values always print; a skipped node leaves the separator unchanged,
                // so no double comma appears.
                if ((current !is i7.e_2 && value == null && isPrefs)) {
                    current = current.next as StyledAttributes?
                    continue
                }

                append(separator)
                val name = current.label as String?

                if (name != null) {
                    append(name).append('=')
                }

                when {
                    // Wrapping the value in a one-element array lets deepToString render primitive
                    // and nested arrays alike, and cutting the outer brackets makes an IntArray of
                    // 1 and 2 print as [1, 2]; other values, including null, go through append
                    // directly.
                    value != null && value.javaClass.isArray -> {
                        val arrayString = Arrays.deepToString(arrayOf(value))
                        append(arrayString, 1, arrayString.length - 1)
                    }
                    else -> append(value)
                }

                // Set only after the first printed node, giving output such as Name{a=1, b=2}.
                separator = ", "
                current = current.next as StyledAttributes?
            }

            append('}')
        }

        return buffer.toString()
    }

    // ----- Request builder functions ----- //

    fun setBackoffCriteria() {
        val policy = androidx.work.BackoffPolicy.EXPONENTIAL
        val time = TimeUnit.MINUTES.toMillis(1)
        // Lets buildRequest reject backoff for jobs that require device idle.
        loaded = true

        val request = second as x2.o_2
        request.l = policy

        // The delay is always one minute (60000 ms), inside 10000..18000000, so clamping leaves it
        // unchanged and neither warning fires.
        val clamped = time.coerceIn(10000L, 18000000L)
        val constraintName = x2.o_2.z

        // The warnings test the unclamped value, while the clamped value is stored.
        if (time > 18000000L) {
            Logger.get().warning(constraintName, "Backoff delay duration exceeds maximum value")
        }
        if (time < 10000L) {
            Logger.get().warning(constraintName, "Backoff delay duration less than minimum value")
        }

        request.m = clamped
    }

    fun buildRequest(): p2.OneTimeWorkRequest {
        if (loaded) {
            if ((second as x2.o_2).j.requiresDeviceIdle) throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
        }

        val workSpecId = first as UUID
        val workSpec = second as x2.o_2
        val tags = third as LinkedHashSet<String>
        val workRequest = p2.OneTimeWorkRequest(workSpecId, workSpec, tags)

        // Battery, charging, idle and content-URI constraints count here; network and storage do
        // not.
        val constraintsRequireWorker = workSpec.j.run {
            contentUriTriggers.isNotEmpty() || requiresBatteryNotLow || requiresCharging || requiresDeviceIdle
        }

        val requiresExpeditedWorker = workSpec.q

        // An expedited spec that has any of those constraints or a positive delay in workSpec.g
        // throws IllegalArgumentException.
        if (requiresExpeditedWorker) {
            require(!constraintsRequireWorker) {
                "Expedited jobs only support network and storage constraints"
            }
            require(workSpec.g <= 0) {
                "Expedited jobs cannot be delayed"
            }
        }

        // Derive a short name from the class name when none is set
        val workerName = workSpec.x

        if (workerName == null) {
            val cls = workSpec.c
            val parts = cls.split(".")
            // Keeps the text after the last dot, so com.example.MyWorker gives MyWorker; a name
            // without dots is kept whole.
            val clsName = if (parts.size == 1) parts[0] else parts.last()

            // Both derived and preset names are capped at 127 characters.
            val className: String = if (clsName.length > 127) {
                clsName.take(127)
            } else {
                clsName
            }

            workSpec.x = className
        } else {
            if (workerName.length > 127) {
                workSpec.x = workerName.take(127)
            }
        }

        // Give the builder a fresh id and a copy of the spec for the next build
        val newId = java.util.UUID.randomUUID()
        // Replacing the id and spec keeps later builder calls from changing the returned request's
        // spec; Data and Constraints are passed as newly built objects.
        first = newId
        second = x2.o_2(
            newId.toString(),
            workSpec.b,
            workSpec.c,
            workSpec.d,
            p2.Data(workSpec.e),
            p2.Data(workSpec.f),
            workSpec.g,
            workSpec.h,
            workSpec.i_2,
            p2.Constraints(workSpec.j),
            workSpec.k,
            workSpec.l,
            workSpec.m,
            workSpec.n,
            workSpec.o,
            workSpec.p,
            workSpec.q,
            workSpec.r,
            workSpec.s,
            workSpec.u,
            workSpec.v,
            workSpec.w,
            workSpec.x,
            workSpec.y,
            524288
        )

        return workRequest
    }

    companion object {
        // Bits 4 and 8 of flags switch off the two sides that are reported as done
        @JvmStatic
        fun finishExchange(holder: StateHolder, responseSide: Boolean, error: IOException?, flags: Int): IOException? {
            // A set bit turns off its pair of flags: with flags 4 and responseSide true,
            // messageDone receives false, false, false, true.
            val includeBit4 = (flags and 4) == 0
            val includeBit8 = (flags and 8) == 0
            // The failure is recorded on the holder and the carrier before messageDone sees it.
            if (error != null) {
                holder.noteFailure(error)
            }
            return (holder.first as hd.RealCall).messageDone(
                holder,
                includeBit8 && !responseSide,
                includeBit4 && !responseSide,
                includeBit4 && responseSide,
                includeBit8 && responseSide,
                error
            )
        }
    }
}
