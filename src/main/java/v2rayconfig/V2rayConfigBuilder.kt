package v2rayconfig

import android.content.Context
import com.belvetec.ang.dto.Outbound
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Builds the V2Ray core config for one server: a SOCKS inbound on 127.0.0.1:SOCKS_PORT (the port
 * tun2socks forwards to), the server's outbound tagged "proxy" with the user's uuid (vmess, vless)
 * or password (trojan, shadowsocks, socks, http) put in, then "direct" and "block", and DNS.
 */
object V2rayConfigBuilder {
    const val SOCKS_PORT = 10808

    private val BASE = """
        {
          "log": {"loglevel": "warning"},
          "inbounds": [{
            "tag": "socks", "listen": "127.0.0.1", "port": $SOCKS_PORT, "protocol": "socks",
            "settings": {"auth": "noauth", "udp": true},
            "sniffing": {"enabled": true, "destOverride": ["http", "tls"]}
          }],
          "outbounds": [],
          "dns": {"servers": ["1.1.1.1", "8.8.8.8"]}
        }
    """

    /** The context is the caller's; nothing in the config depends on it. */
    fun build(context: Context, outbound: Outbound, uuid: String?, password: String?): ConfigResult {
        val proxy = outbound.json.deepCopy()
        proxy.addProperty("tag", "proxy")
        val settings = proxy.getAsJsonObject("settings") ?: JsonObject().also { proxy.add("settings", it) }
        if (!uuid.isNullOrBlank()) {
            // vmess and vless: every user of every server in vnext
            settings.objects("vnext").flatMap { it.objects("users") }.forEach { it.addProperty("id", uuid) }
        }
        if (!password.isNullOrBlank()) {
            when (outbound.protocol) {
                "trojan", "shadowsocks" -> settings.objects("servers").forEach { it.addProperty("password", password) }
                "socks", "http" -> settings.objects("servers").flatMap { it.objects("users") }
                    .forEach { it.addProperty("pass", password) }
            }
        }
        val config = JsonParser.parseString(BASE).asJsonObject
        config.getAsJsonArray("outbounds").apply {
            add(proxy)
            add(outboundOf("direct", "freedom"))
            add(outboundOf("block", "blackhole"))
        }
        return ConfigResult(true, GsonBuilder().setPrettyPrinting().create().toJson(config))
    }

    private fun outboundOf(tag: String, protocol: String) = JsonObject().apply {
        addProperty("tag", tag)
        addProperty("protocol", protocol)
    }

    private fun JsonObject.objects(name: String): List<JsonObject> =
        (get(name) as? JsonArray)?.filterIsInstance<JsonObject>() ?: emptyList()
}
