package app.support2

import java.net.Socket

/** The chain's sockets by layer: 0 the TCP socket, 1 the TLS socket over it. */
class SocketPool(size: Int) {
    private val sockets = arrayOfNulls<Socket>(size)

    operator fun get(layer: Int): Socket? = sockets[layer]

    operator fun set(layer: Int, socket: Socket?) {
        sockets[layer] = socket
    }

    /** The socket of the highest layer opened so far. */
    fun top(): Socket? = sockets.lastOrNull { it != null }

    fun closeAll() {
        for (i in sockets.indices.reversed()) {
            try {
                sockets[i]?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            sockets[i] = null
        }
    }
}
