package handlers

import app.support2.SocketPool
import com.trilead.ssh2.Connection
import com.trilead.ssh2.ServerHostKeyVerifier
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Base64
import kotlin.concurrent.thread
import layers.LayerContext
import logging.Logger

/**
 * The SSH layer. Trilead connects only sockets of its own, so the chain's top socket is handed to it
 * through a one-connection loopback bridge; the SSH stream is read through ProxySocket, which drops
 * what the proxy sent before "SSH-". Returns the authenticated connection, or null when the server
 * refused the login.
 */
class SshHandler(private val pool: SocketPool, private val context: LayerContext, private val logger: Logger) {

    @Throws(IOException::class)
    fun open(): Connection? {
        val top = pool.top() ?: throw IOException("No socket for the SSH layer")
        val stream: Socket = wrap(top)
        val bridge = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        context.closeables.add(bridge)
        thread(name = "SSH-Bridge", isDaemon = true) {
            try {
                val local = bridge.accept()
                context.closeables.add(local)
                pipe(local.getInputStream(), stream.getOutputStream(), local, stream)
                pipe(stream.getInputStream(), local.getOutputStream(), local, stream)
            } catch (e: IOException) {
                // The bridge was closed before Trilead connected.
            } finally {
                bridge.close()
            }
        }
        val connection = Connection(bridge.inetAddress.hostAddress, bridge.localPort)
        context.closeables.add(Closeable { connection.close() })
        connection.connect(verifier(), top.soTimeout, top.soTimeout)
        logger.log("LBL_AUTHENTICATING")
        if (!connection.authenticateWithPassword(context.username, context.password)) {
            logger.log("LBL_AUTH_FAILED")
            connection.close()
            return null
        }
        logger.log("LBL_AUTH_SUCCESS")
        return connection
    }

    private fun wrap(socket: Socket): Socket = app.dispatch2.ProxySocket(socket, context.cancelSignal, logger)

    /** No pinned key accepts any; else the server's key, Base64 as in known_hosts, must match. */
    private fun verifier() = ServerHostKeyVerifier { _, _, algorithm, key ->
        val pinned = context.serverKey?.trim()
        val encoded = Base64.getEncoder().encodeToString(key)
        pinned.isNullOrEmpty() || pinned == encoded || pinned == "$algorithm $encoded"
    }
}

/** Copies input to output on its own thread until either side ends, then closes both ends. */
fun pipe(input: InputStream, output: OutputStream, vararg ends: Closeable) {
    thread(name = "Pipe", isDaemon = true) {
        try {
            input.copyTo(output, 16384)
        } catch (e: IOException) {
            // A closed end stops the copy.
        } finally {
            for (end in ends) {
                try {
                    end.close()
                } catch (e: IOException) {
                }
            }
        }
    }
}
