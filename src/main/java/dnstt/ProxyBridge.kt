package dnstt

import java.lang.reflect.Method

/**
 * Reflection handles into the optional DNSTT module ([MODULE], its callback interface and its
 * static start/stop). All null when the module is not in the app, and SSH_DNSTT is then not offered.
 */
object ProxyBridge {
    const val MODULE = "com.taldalio.dnstt.DnsttModule"

    @JvmField
    val module: Class<*>? = try {
        Class.forName(MODULE)
    } catch (e: ClassNotFoundException) {
        null
    }

    @JvmField
    val callbackClass: Class<*>? = try {
        Class.forName("$MODULE\$Callback")
    } catch (e: ClassNotFoundException) {
        null
    }

    /** start(Context, vpn.TunnelConfig, Callback). */
    @JvmField
    val startMethod: Method? = module?.methods?.firstOrNull { it.name == "start" && it.parameterCount == 3 }

    /** stop(): ends the module's DNS tunnel. */
    @JvmField
    val stopMethod: Method? = module?.methods?.firstOrNull { it.name == "stop" && it.parameterCount == 0 }
}
