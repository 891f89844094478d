package vpn

/**
 * One server entry of the SSH, SSL, proxy and DNSTT modes, as the UI hands it to the controller of
 * its mode. A missing value is null; the controller chooses the fallback.
 */
data class TunnelConfig(
    val name: String? = null,
    val mode: String? = null,
    val serverHost: String? = null,
    val serverPort: Int? = null,
    val username: String? = null,
    val password: String? = null,
    val sni: String? = null,
    val sniSuggestions: List<String>? = null,
    val serverKeys: List<String> = emptyList(),
    val sslPayload: String? = null,
    val proxyHost: String? = null,
    val proxyPort: Int? = null,
    val payload: String? = null,
)
