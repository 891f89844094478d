package dnstt

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import log.LogForwarder

/**
 * The DNSTT module's callback: a call with a String argument is a log line; any other call means
 * the module's tunnel is up, and starts the VPN service.
 */
class ProxyHandler(private val starter: Function0<*>, private val forwarder: LogForwarder) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        when (method.name) {
            "toString" -> return "ProxyHandler"
            "hashCode" -> return System.identityHashCode(proxy)
            "equals" -> return proxy === args?.firstOrNull()
        }
        val text = args?.firstOrNull() as? String
        if (text != null) forwarder.log(text) else starter.invoke()
        return null
    }
}
