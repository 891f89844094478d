package chain

import app.support2.SocketPool
import handlers.SocketHandler
import handlers.SshHandler
import hop.Hop
import java.io.IOException
import java.net.Socket
import layers.LayerContext
import logging.Logger

/**
 * The connection path of one mode: hops in the order the connection takes them, handlers as the
 * layer stack (socket, then TLS, then SSH). [open] walks the hops with the handler of each hop's
 * layer; the SSH handler, when there is one, runs last over the top socket.
 */
class ChainBuilder(private val id: Int) {
    val handlers: MutableList<Any> = ArrayList()
    val hops: MutableList<Hop> = ArrayList()
    var context: LayerContext = LayerContext()
    var pool: SocketPool = SocketPool(4)
    var logger: Logger? = null

    fun build(): ChainBuilder {
        if (hops.firstOrNull()?.address == null) throw IllegalStateException("Chain $id has no first address")
        return this
    }

    /** Opens the path: a Trilead connection when an SSH handler ends it, else the top socket. */
    @Throws(IOException::class)
    fun open(): Any? {
        var requestSent = false
        try {
            for (hop in hops) {
                val address = hop.address
                val sslTarget = hop.sslTarget
                when {
                    address != null -> socketHandler(0).connect(address)
                    sslTarget != null -> {
                        if (requestSent) readReplyHead(pool[0]!!)
                        val tls = socketHandler(1)
                        tls.startTls()
                        write(pool[1]!!, listOf(sslTarget.text))
                    }
                    else -> {
                        write(pool[hop.layer]!!, hop.request!!)
                        requestSent = hop.request.isNotEmpty()
                    }
                }
            }
            val ssh = handlers.filterIsInstance<SshHandler>().firstOrNull() ?: return pool.top()
            return ssh.open()
        } catch (e: IOException) {
            close()
            throw e
        }
    }

    fun close() {
        context.close()
        pool.closeAll()
    }

    private fun socketHandler(layer: Int): SocketHandler =
        handlers.filterIsInstance<SocketHandler>().firstOrNull { it.layer == layer }
            ?: throw IOException("No handler for layer $layer")

    /** Each part is written and flushed on its own, so a split payload leaves in several writes. */
    private fun write(socket: Socket, parts: List<String>) {
        val out = socket.getOutputStream()
        for (part in parts) {
            if (part.isEmpty()) continue
            out.write(part.toByteArray(Charsets.ISO_8859_1))
            out.flush()
        }
    }

    /**
     * A proxy's reply to the request comes before the TLS handshake, so it is read up to its
     * blank line and its status line logged before TLS starts.
     */
    private fun readReplyHead(socket: Socket) {
        val input = socket.getInputStream()
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n") && !head.endsWith("\n\n")) {
            val b = input.read()
            if (b == -1) throw IOException("Proxy closed the connection")
            head.append(b.toChar())
        }
        logger?.log("<b>" + head.lineSequence().first() + "</b>")
    }
}
