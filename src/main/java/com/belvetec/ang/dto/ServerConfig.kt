package com.belvetec.ang.dto

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * A V2Ray config as a profile stores it: a core config with "outbounds", or a single outbound.
 * The server is its first outbound of a proxy protocol.
 */
class ServerConfig(private val outbounds: JsonArray) {

    fun getProxyOutbound(): Outbound? =
        outbounds.filterIsInstance<JsonObject>().map(::Outbound).firstOrNull { it.protocol in PROXY_PROTOCOLS }

    companion object {
        val PROXY_PROTOCOLS = setOf("vmess", "vless", "trojan", "shadowsocks", "socks", "http", "wireguard")
    }
}

/** One outbound of a V2Ray config, kept as its JSON object. */
class Outbound(val json: JsonObject) {
    val protocol: String
        get() = json.get("protocol")?.takeIf { it.isJsonPrimitive }?.asString ?: ""
}
