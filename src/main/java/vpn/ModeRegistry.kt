package vpn

import java.util.concurrent.ConcurrentHashMap

/** Mode name (SSH_DIRECT, SSL_PROXY ...) to the controller that starts it. */
object ModeRegistry {
    @JvmField
    val controllers: MutableMap<String, VpnController> = ConcurrentHashMap()
}
