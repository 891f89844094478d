package v9

/**
 * The Hysteria client settings of one connection: the server as host:port,
 * empty strings for what is not set, and the local SOCKS port the client listens on, which
 * tun2socks forwards the TUN to.
 */
data class TunnelConfig(
    val name: String,
    val server: String,
    val auth: String,
    val obfs: String,
    val sni: String,
    val insecure: Boolean,
    val upMbps: Int,
    val downMbps: Int,
    val hopInterval: Int,
    val dnsServers: List<String>,
    val socksPort: Int = DEFAULT_SOCKS_PORT
) {
    companion object {
        const val DEFAULT_SOCKS_PORT = 1080
    }
}
