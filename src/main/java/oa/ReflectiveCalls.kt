package oa

import dnstt.ProxyBridge
import java.lang.reflect.Method

/**
 * Calls into the optional DNSTT module. The module's tunnel runs only with the own app left out of
 * the VPN, so SshVpnService calls [cleanupMethod] on stop when excludeOwnApp is set.
 */
object ReflectiveCalls {
    @JvmField
    val cleanupMethod: Method? = ProxyBridge.stopMethod
}
