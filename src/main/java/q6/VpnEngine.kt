package q6

import android.content.Context
import fc.FunctionKinds
import org.json.JSONObject
import v9.TunnelConfig
import java.io.File
import java.io.FileNotFoundException
import kotlin.concurrent.thread

/**
 * The Hysteria client: libhysteria.so from the native-library dir, run with the config written to
 * filesDir/hysteria.json. Its output is followed on a thread (fc.FunctionKinds kind 9): each line containing
 * "connected" runs onConnected, a "failed to initialize client" line goes to onError.
 */
object VpnEngine {
    @JvmField
    @Volatile
    var process: Process? = null

    @JvmField
    @Volatile
    var thread: Thread? = null

    /** onConnected is the after-connect step (fc.FunctionKinds kind 11), run by the watcher as it is. */
    fun start(context: Context, config: TunnelConfig, onConnected: () -> Any?, onError: (String) -> Any?) {
        val binary = File(context.applicationInfo.nativeLibraryDir, "libhysteria.so")
        if (!binary.exists()) {
            throw FileNotFoundException("Binary file not found: ${binary.absolutePath}")
        }
        val configFile = File(context.filesDir, "hysteria.json")
        configFile.writeText(clientConfig(config).toString(2))
        // stderr, where the client logs, is merged into stdout for the one watcher.
        process = ProcessBuilder(binary.absolutePath, "client", "-c", configFile.absolutePath)
            .redirectErrorStream(true)
            .directory(context.filesDir)
            .start()
        val watcher = FunctionKinds(onError, 9, onConnected)
        thread = thread(name = "Hysteria") { watcher() }
    }

    /** The Hysteria 2 client config; empty settings are left out. */
    fun clientConfig(config: TunnelConfig): JSONObject {
        val json = JSONObject()
        json.put("server", config.server)
        json.put("auth", config.auth)
        val tls = JSONObject().put("insecure", config.insecure)
        if (config.sni.isNotEmpty()) tls.put("sni", config.sni)
        json.put("tls", tls)
        if (config.obfs.isNotEmpty()) {
            json.put("obfs", JSONObject().put("type", "salamander")
                .put("salamander", JSONObject().put("password", config.obfs)))
        }
        if (config.upMbps > 0 || config.downMbps > 0) {
            val bandwidth = JSONObject()
            if (config.upMbps > 0) bandwidth.put("up", "${config.upMbps} mbps")
            if (config.downMbps > 0) bandwidth.put("down", "${config.downMbps} mbps")
            json.put("bandwidth", bandwidth)
        }
        if (config.hopInterval > 0) {
            json.put("transport", JSONObject().put("udp", JSONObject().put("hopInterval", "${config.hopInterval}s")))
        }
        json.put("socks5", JSONObject().put("listen", "127.0.0.1:${config.socksPort}"))
        return json
    }
}
