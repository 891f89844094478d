package layers

import java.io.Closeable
import java.util.concurrent.CopyOnWriteArrayList
import net.ralmero.AtomicFlag

/**
 * State the chain's layers share for one connection: the SSH login, the pinned server key, the
 * cancel signal handed to the SSH stream, and what must be closed with the connection.
 */
class LayerContext {
    @JvmField
    val cancelSignal = AtomicFlag()
    var username: String = ""
    var password: String = ""
    var serverKey: String? = null
    val closeables: MutableList<Closeable> = CopyOnWriteArrayList()

    fun close() {
        cancelSignal.flag.set(true)
        for (closeable in closeables) {
            try {
                closeable.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        closeables.clear()
    }
}
