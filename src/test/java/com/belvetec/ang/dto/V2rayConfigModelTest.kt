/*
 * Checks V2rayConfigModel on plain data: building it from a VpnConfigModel with trimming and
 * validation, and producing the core config with the uuid or password written into the proxy
 * outbound. It also checks the failed result when no proxy outbound exists, and a JSON round trip.
 * Results are parsed back with Gson and inspected outbound by outbound. Robolectric provides the
 * application context and android.util.Base64 used for the encoded config.
 */
package com.belvetec.ang.dto

import android.util.Base64
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import vpnconfig.VpnConfigModel

@RunWith(RobolectricTestRunner::class)
class V2rayConfigModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A well-formed uuid in 8-4-4-4-12 groups; the short "1234-5678" used below is the rejected
     * form.
     */
    private val uuid = "12345678-1234-1234-1234-123456789abc"

    /**
     * The user id "old" is meant to be overwritten. The freedom outbound comes first here, yet the
     * built config lists the proxy first.
     */
    private val vless = """{"outbounds": [
        {"protocol": "freedom", "tag": "direct"},
        {"protocol": "vless", "settings": {"vnext": [{"address": "example.org", "port": 443,
            "users": [{"id": "old", "encryption": "none"}]}]}, "streamSettings": {"network": "ws"}}]}"""

    /**
     * Parses a result's content and returns its outbounds array as objects, keeping their order.
     */
    private fun outbounds(result: v2rayconfig.ConfigResult) =
        JsonParser.parseString(result.content).asJsonObject.getAsJsonArray("outbounds").map { it.asJsonObject }

    @Test
    fun fromVpnConfigModelRejectsABadUuidAndAnEmptyConfig() {
        assertThrows(IllegalArgumentException::class.java) {
            V2rayConfigModel.fromVpnConfigModel(VpnConfigModel("a", "V2RAY", vless, "1234-5678", null))
        }
        assertThrows(IllegalArgumentException::class.java) {
            V2rayConfigModel.fromVpnConfigModel(VpnConfigModel("a", "V2RAY", "   ", uuid, null))
        }
        // Surrounding spaces and a trailing newline around config and uuid are stripped, so both
        // fields equal the bare values.
        val model = V2rayConfigModel.fromVpnConfigModel(VpnConfigModel("a", "V2RAY", " $vless\n", " $uuid ", "pw"))
        assertEquals(vless, model.config)
        assertEquals(uuid, model.uuid)
    }

    @Test
    fun buildsTheCoreConfigFromJsonWithTheUuidPutIn() {
        val result = V2rayConfigModel("a", "V2RAY", vless, uuid, null).getConfigV2ray(app)
        assertTrue(result.status)
        // Destructuring needs at least three outbounds, in the order proxy, direct, block,
        // whatever the order in the input.
        val (proxy, direct, block) = outbounds(result)
        assertEquals("proxy", proxy.get("tag").asString)
        assertEquals("vless", proxy.get("protocol").asString)
        val user = proxy.getAsJsonObject("settings").getAsJsonArray("vnext")[0].asJsonObject
            .getAsJsonArray("users")[0].asJsonObject
        assertEquals(uuid, user.get("id").asString)
        assertEquals("none", user.get("encryption").asString)
        assertEquals("ws", proxy.getAsJsonObject("streamSettings").get("network").asString)
        // The direct and block outbounds use the freedom and blackhole protocols.
        assertEquals(listOf("freedom", "blackhole"), listOf(direct, block).map { it.get("protocol").asString })
        val inbound = JsonParser.parseString(result.content).asJsonObject.getAsJsonArray("inbounds")[0].asJsonObject
        assertEquals("socks", inbound.get("protocol").asString)
        // The local SOCKS inbound listens on 10808, the same port tun2socks is checked to forward
        // to in MainActivityTest.
        assertEquals(10808, inbound.get("port").asInt)
    }

    @Test
    fun buildsTheCoreConfigFromBase64WithThePasswordPutIn() {
        val trojan = """{"protocol": "trojan", "settings": {"servers": [{"address": "example.org", "port": 443, "password": "old"}]}}"""
        // NO_WRAP keeps the encoded text on one line. The uuid is null, and the password "secret"
        // must replace "old" in the trojan server entry.
        val encoded = Base64.encodeToString(trojan.toByteArray(), Base64.NO_WRAP)
        val model = V2rayConfigModel.fromVpnConfigModel(VpnConfigModel("t", "V2RAY", encoded, null, "secret"))
        val proxy = outbounds(model.getConfigV2ray(app))[0]
        val server = proxy.getAsJsonObject("settings").getAsJsonArray("servers")[0].asJsonObject
        assertEquals("secret", server.get("password").asString)
        // getServerConfig exposes the same decoded outbound, so its address is still the one from
        // the encoded JSON.
        assertEquals("example.org", model.getServerConfig()!!.getProxyOutbound()!!.json
            .getAsJsonObject("settings").getAsJsonArray("servers")[0].asJsonObject.get("address").asString)
    }

    @Test
    fun aConfigWithoutAProxyOutboundGivesAnEmptyResult() {
        // With only a freedom outbound there is no proxy outbound, so status is false and content
        // is the empty string.
        val result = V2rayConfigModel("a", "V2RAY", """{"outbounds": [{"protocol": "freedom"}]}""", uuid, null)
            .getConfigV2ray(app)
        assertFalse(result.status)
        assertEquals("", result.content)
        // A config with no outbounds at all, and text that is neither JSON nor decodable Base64,
        // also give status false.
        assertFalse(V2rayConfigModel("a", "V2RAY", "{\"log\": {}}", uuid, null).getConfigV2ray(app).status)
        assertFalse(V2rayConfigModel("a", "V2RAY", "not base64", uuid, null).getConfigV2ray(app).status)
    }

    @Test
    fun toJsonAndFromJsonRoundTrip() {
        val model = V2rayConfigModel("name", "V2RAY", vless, uuid, null)
        val json = model.toJson()
        assertTrue(JsonParser.parseString(json) is JsonObject)
        // fromJson must rebuild a model equal to the original, so this depends on the model's
        // equality covering every field.
        assertEquals(model, V2rayConfigModel.fromJson(json))
    }
}
