/*
 * Holds one stored proxy profile and turns its config text into parsed server settings or a built
 * client config. decodeConfig takes the text as JSON or else Base64-decodes it, and both
 * getConfigV2ray and getServerConfig parse that result. getConfigV2ray returns an empty
 * ConfigResult instead of throwing when parsing, outbound lookup or building fails.
 * fromVpnConfigModel checks the uuid shape and a non-blank config before copying fields, and
 * toJson and fromJson round-trip the model through Gson.
 */
package com.belvetec.ang.dto

import android.content.Context
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject
import v2rayconfig.ConfigResult
import v2rayconfig.ServerConfigParser
import v2rayconfig.V2rayConfigBuilder
import vpnconfig.VpnConfigModel

data class V2rayConfigModel(
    val name: String,
    val mode: String,
    val config: String,
    val uuid: String?,
    val password: String?
) {

    // The stored config is either a JSON object or Base64-encoded text
    private fun decodeConfig(): String {
        try {
            // Text that is not a JSON object throws here and falls through to Base64.
            return Gson().fromJson(this.config, JsonObject::class.java).toString()
        } catch (e: Exception) {
            // Malformed Base64 makes decode throw IllegalArgumentException; such text gives empty
            // text, which no parser takes for a config.
            return try {
                String(Base64.decode(this.config, Base64.DEFAULT), Charsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                ""
            }
        }
    }

    fun getConfigV2ray(context: Context): ConfigResult {
        val serverConfig = ServerConfigParser.parse(decodeConfig())
        // A null parse is reported as an empty result.
        if (serverConfig == null) return ConfigResult()

        return try {
            // A missing proxy outbound also gives an empty result; uuid and password are passed as
            // stored, possibly null.
            val outbound = serverConfig.getProxyOutbound() ?: return ConfigResult()
            V2rayConfigBuilder.build(context, outbound, uuid, password)
        } catch (e: Exception) {
            ConfigResult()
        }
    }

    fun getServerConfig(): ServerConfig? {
        return ServerConfigParser.parse(decodeConfig())
    }

    fun toJson(): String {
        return Gson().toJson(this)
    }

    companion object {
        fun fromJson(json: String?): V2rayConfigModel {
            return Gson().fromJson(json, V2rayConfigModel::class.java)
        }

        fun fromVpnConfigModel(vpnConfigModel: VpnConfigModel): V2rayConfigModel {
            val uuid = vpnConfigModel.uuid?.trim()
            if (uuid != null && uuid.isNotEmpty()) {
                // The check counts length 36 and four hyphens, as in the 8-4-4-4-12 form; a blank
                // uuid skips it and is kept as empty text.
                val isValidUuidFormat = uuid.length == 36 && uuid.count { it == '-' } == 4
                if (!isValidUuidFormat) {
                    throw IllegalArgumentException("Invalid UUID format")
                }
            }

            val config = vpnConfigModel.config?.trim()
            // The config is stored trimmed, and a null or blank one throws.
            if (config == null || config.isEmpty()) {
                throw IllegalArgumentException("Invalid v2ray config")
            }

            return V2rayConfigModel(
                name = vpnConfigModel.name,
                mode = vpnConfigModel.mode,
                config = config,
                uuid = uuid,
                password = vpnConfigModel.password
            )
        }
    }
}
