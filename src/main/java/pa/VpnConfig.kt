package pa

/**
 * What SshVpnService builds the TUN and starts pdnsd and tun2socks with. [socksPort] is set by the
 * tunnel once its local SOCKS port is open.
 */
open class VpnConfig(
    var dnsServers: List<String>? = null,
    var excludeOwnApp: Boolean = false,
    var sessionName: String? = null,
    @Volatile var socksPort: Int? = null,
    var udpgwServer: String? = null,
)
