package v2rayconfig

import com.belvetec.ang.dto.ServerConfig
import com.google.gson.JsonArray
import com.google.gson.JsonParser

/** Reads a profile's V2Ray JSON: a core config with "outbounds", or one outbound ("protocol"). */
object ServerConfigParser {

    /** The config's outbounds, or null for text that is not such JSON. */
    fun parse(json: String): ServerConfig? {
        val root = try {
            JsonParser.parseString(json)
        } catch (e: RuntimeException) {
            return null
        }
        if (!root.isJsonObject) return null
        val obj = root.asJsonObject
        return when {
            obj.get("outbounds")?.isJsonArray == true -> ServerConfig(obj.getAsJsonArray("outbounds"))
            obj.has("protocol") -> ServerConfig(JsonArray().apply { add(obj) })
            else -> null
        }
    }
}
