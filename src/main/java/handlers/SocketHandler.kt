/*
 * Opens the socket for one layer of a connection chain and stores it in the shared pool under that
 * layer's index, so the next layer finds it at layer - 1. A TCP layer calls connect first, and a
 * TLS layer then calls startTls, which wraps the socket stored below it. Each instance holds
 * either socket settings or a TLS config, and calling the method for the other kind throws
 * IOException.
 */
package handlers

import address.Address
import app.support2.SocketPool
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import javax.net.ssl.SNIHostName
import javax.net.ssl.SSLSocket
import net.ralmero.TlsConfig
import net.ralmero.TlsHandshakeLogger
import socket.SocketSettings

/**
 * One socket layer of the chain. With [SocketSettings] it opens the TCP socket; with a [TlsConfig]
 * it starts TLS over the layer below, sending the config's text as SNI.
 */
class SocketHandler private constructor(
    private val settings: SocketSettings?,
    private val tls: TlsConfig?,
    private val pool: SocketPool,
    @JvmField val layer: Int,
) {
    constructor(settings: SocketSettings, pool: SocketPool, layer: Int) : this(settings, null, pool, layer)
    constructor(tls: TlsConfig, pool: SocketPool, layer: Int) : this(null, tls, pool, layer)

    @Throws(IOException::class)
    fun connect(address: Address) {
        val settings = settings ?: throw IOException("Layer $layer is not a TCP layer")
        settings.logger?.log("LBL_CONNECTING_TO", address.host, address.port)
        val socket = Socket()
        // The socket goes into the pool before connecting, so it is there even when connect fails
        // or times out.
        pool[layer] = socket
        socket.connect(InetSocketAddress(address.host, address.port), settings.connectTimeout)
        socket.soTimeout = settings.readTimeout
        socket.tcpNoDelay = true
    }

    @Throws(IOException::class)
    fun startTls() {
        val tls = tls ?: throw IOException("Layer $layer is not a TLS layer")
        val below = pool[layer - 1] ?: throw IOException("No socket below layer $layer")
        val sni = tls.sni
        // The final true makes closing the TLS socket also close the socket below.
        val socket = tls.socketFactory.createSocket(below, sni, below.port, true) as SSLSocket
        pool[layer] = socket
        if (sni.isNotEmpty()) {
            socket.sslParameters = socket.sslParameters.apply { serverNames = listOf(SNIHostName(sni)) }
        }
        socket.addHandshakeCompletedListener(TlsHandshakeLogger(tls))
        socket.startHandshake()
    }
}
