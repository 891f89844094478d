package vpnconfig

/**
 * A server profile as the app keeps it: its name, its mode (the protocol), the protocol's config
 * text and the credentials the user typed (V2Ray profiles are built from it by
 * V2rayConfigModel.fromVpnConfigModel).
 */
data class VpnConfigModel(
    val name: String,
    val mode: String,
    val config: String?,
    val uuid: String?,
    val password: String?
)
