package profile

import pa.VpnConfig

/**
 * The active tunnel: the server and login of the entry, and the chain built for its mode. It is
 * also the VPN config the service reads (session name = profile name; a DNSTT tunnel leaves the
 * own app out of the VPN).
 */
class TunnelProfile(
    val name: String?,
    val isDnstt: Boolean,
    val host: String,
    val port: Int,
    val username: String,
    val password: String,
    val sniSuggestions: List<String>?,
    val serverKey: String?,
    val chain: Any?,
) : VpnConfig(sessionName = name, excludeOwnApp = isDnstt)
