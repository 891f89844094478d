package connection

import android.content.Context
import chain.ChainBuilder
import com.trilead.ssh2.Connection
import handlers.pipe
import java.io.DataInputStream
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.concurrent.thread
import logging.Logger
import messages.ServiceMessage
import profile.TunnelProfile
import status.VpnServiceHost

/**
 * The SSH session of a profile and the local SOCKS5 port that forwards through it. [connect] opens
 * the profile's chain, logs in and opens the port (its number goes to the profile's socksPort);
 * each state change is broadcast as a [ServiceMessage].
 */
class Tunnel(private val service: VpnServiceHost, private val logger: Logger, private val profile: TunnelProfile) {
    @Volatile
    private var listener: ((String) -> Any?)? = null

    @Volatile
    var connection: Connection? = null
        private set

    @Volatile
    private var socksServer: ServerSocket? = null

    /** Sets the sink of the tunnel's free-text lines (errors, what the server said). */
    fun start(listener: (String) -> Any?) {
        this.listener = listener
    }

    fun setListener(listener: ((String) -> Any?)?) {
        this.listener = listener
    }

    /** Blocks until the SOCKS port is open (true) or the connection or login failed (false). */
    fun connect(): Boolean {
        val chain = profile.chain as ChainBuilder
        chain.context.username = profile.username
        chain.context.password = profile.password
        chain.context.serverKey = profile.serverKey
        send(ServiceMessage.MSG_STATE_STARTING)
        logger.log("LBL_CONNECTING")
        val opened = try {
            send(ServiceMessage.MSG_STATE_AUTH)
            chain.open()
        } catch (e: IOException) {
            // A connection that fails before the login ends as a refused login does.
            listener?.invoke(e.message ?: e.toString())
            null
        }
        val ssh = opened as? Connection
        if (ssh == null) {
            send(ServiceMessage.MSG_STATE_AUTH_FAILED)
            disconnect()
            return false
        }
        connection = ssh
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        socksServer = server
        thread(name = "SOCKS-Accept", isDaemon = true) { acceptLoop(server, ssh) }
        profile.socksPort = server.localPort
        logger.log("LBL_SOCKS_PORT", server.localPort)
        send(ServiceMessage.MSG_STATE_START_SUCCESS)
        return true
    }

    fun disconnect() {
        try {
            socksServer?.close()
        } catch (e: IOException) {
        }
        socksServer = null
        connection = null
        (profile.chain as? ChainBuilder)?.close()
    }

    fun close() = disconnect()

    private fun send(message: ServiceMessage) {
        (service as? Context)?.let { message.send(it, "") }
    }

    private fun acceptLoop(server: ServerSocket, ssh: Connection) {
        while (!server.isClosed) {
            val client = try {
                server.accept()
            } catch (e: IOException) {
                return
            }
            thread(name = "SOCKS-Client", isDaemon = true) {
                try {
                    forward(client, ssh)
                } catch (e: IOException) {
                    listener?.invoke("SOCKS: ${e.message}")
                    client.close()
                }
            }
        }
    }

    /** SOCKS5 without authentication, CONNECT only; the stream is opened through the SSH session. */
    private fun forward(client: Socket, ssh: Connection) {
        val input = DataInputStream(client.getInputStream())
        val output = client.getOutputStream()
        if (input.readUnsignedByte() != 5) throw IOException("not SOCKS5")
        input.skipBytes(input.readUnsignedByte())
        output.write(byteArrayOf(5, 0))
        val request = ByteArray(4).also { input.readFully(it) }
        val host = when (request[3].toInt()) {
            1 -> InetAddress.getByAddress(ByteArray(4).also { input.readFully(it) }).hostAddress
            4 -> InetAddress.getByAddress(ByteArray(16).also { input.readFully(it) }).hostAddress
            3 -> String(ByteArray(input.readUnsignedByte()).also { input.readFully(it) }, Charsets.ISO_8859_1)
            else -> throw IOException("bad address type")
        }
        val port = input.readUnsignedShort()
        if (request[1].toInt() != 1) {
            output.write(byteArrayOf(5, 7, 0, 1, 0, 0, 0, 0, 0, 0))
            client.close()
            return
        }
        val stream = try {
            ssh.createLocalStreamForwarder(host, port)
        } catch (e: IOException) {
            output.write(byteArrayOf(5, 5, 0, 1, 0, 0, 0, 0, 0, 0))
            client.close()
            return
        }
        output.write(byteArrayOf(5, 0, 0, 1, 0, 0, 0, 0, 0, 0))
        output.flush()
        pipe(input, stream.outputStream, client, stream::close)
        pipe(stream.inputStream, output, client, stream::close)
    }
}
