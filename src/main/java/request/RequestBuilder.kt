package request

import address.PayloadSpec
import headers.Header

/**
 * Builds the request written to the proxy or server before the SSH or TLS layer: the payload's
 * parts with the placeholders filled in, then the extras.
 */
class RequestBuilder {
    var headers: MutableList<Header> = ArrayList()
    var extras: MutableList<String> = ArrayList()
    var host: String = ""
    var port: Int = 0
    var payload: PayloadSpec? = null
    var target: PayloadSpec? = null

    /** The texts to write, in order; empty parts are left out. */
    fun build(): List<String> {
        val targetHost = target?.text?.takeIf { it.isNotEmpty() } ?: host
        val parts = (payload?.parts() ?: emptyList()) + extras
        return parts.map { fill(it, targetHost) }.filter { it.isNotEmpty() }
    }

    private fun fill(part: String, targetHost: String): String {
        var text = part
            .replace("[host_port]", "$targetHost:$port")
            .replace("[host]", targetHost)
            .replace("[port]", port.toString())
            .replace("[crlf]", "\r\n")
            .replace("[cr]", "\r")
            .replace("[lf]", "\n")
        for (header in headers) {
            if (header.target.isNullOrEmpty() || header.target == targetHost) {
                text = text.replace("[${header.name}]", header.value)
            }
        }
        return text
    }
}
