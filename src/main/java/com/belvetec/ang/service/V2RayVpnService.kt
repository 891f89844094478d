/*
 * The session starts in onStartCommand, which reads the DNS servers, builds the TUN, posts the
 * connecting notification, launches the core and then follows the default network. A reader thread
 * scans the core's combined output and hands over to onCoreStarted, which starts pdnsd and
 * tun2socks on the TUN descriptor. The synchronized stopVpn does all teardown, guarded by the
 * shared serviceState. This lets the stop broadcast, revoke, destroy and every failure path call
 * it without coordinating with each other.
 */
package com.belvetec.ang.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import app.connection.BackgroundTaskFactory
import app.runtime.VpnRuntime
import app.support.BaseClient
import com.maxx2vpn.pro.R
import logging.Logger
import messages.ServiceMessage
import org.json.JSONObject
import v2rayconfig.V2rayConfigBuilder
import wd.Tun2SocksRunner
import java.io.File
import java.io.FileNotFoundException
import kotlin.concurrent.thread

/**
 * The V2Ray VPN service: runs the core config that the start click gives it (extra "config") with
 * the V2Ray core, libv2ray.so from the native-library dir, as "run -c filesDir/config.json". Once
 * the core reports that it started, pdnsd and tun2socks (towards the config's SOCKS inbound) run
 * over the TUN; a core that fails is reported as HysteriaService reports its client. It follows the
 * default network (BackgroundTaskFactory kind 6 builds the request) and stops on the stop request
 * and on revoke.
 */
class V2RayVpnService : VpnService() {

    /**
     * Built on first use, which is the requestNetwork call made after the core is launched.
     */
    @Suppress("UNCHECKED_CAST")
    val defaultNetworkRequest: NetworkRequest by lazy(BackgroundTaskFactory(6) as () -> NetworkRequest)

    private val logger = Logger()
    private var tunDescriptor: ParcelFileDescriptor? = null
    private var coreProcess: Process? = null
    private var coreThread: Thread? = null

    /**
     * onAvailable ties the tunnel to the network that arrived, and onLost passes null, which hands
     * the choice back to the system default.
     */
    private val defaultNetworkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            setUnderlyingNetworks(arrayOf(network))
        }

        override fun onLost(network: Network) {
            setUnderlyingNetworks(null)
        }
    }

    private val stopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Every other message on the bus is ignored.
            if (intent.getIntExtra("key", -1) == ServiceMessage.MSG_STOP_REQUEST.value) stopVpn()
        }
    }

    override fun onCreate() {
        super.onCreate()
        ServiceMessage.registerReceiver(this, stopReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky restart delivers a null intent, so nothing starts without a config.
        val config = intent?.getStringExtra("config") ?: return START_NOT_STICKY
        // Set before anything can fail, so a stopVpn from the catch below does its teardown
        // instead of returning early.
        serviceState = STATE_RUNNING
        try {
            // A config whose dns object holds a servers array of two strings gives two DNS
            // servers. Without dns or servers the list is empty and the TUN gets no DNS server.
            val dnsServers = JSONObject(config).optJSONObject("dns")?.optJSONArray("servers")
                ?.let { servers -> List(servers.length()) { servers.getString(it) } } ?: emptyList()
            establishTunnel(dnsServers)
            ServiceMessage.MSG_STATE_STARTING.send(this, "")
            logger.log("LBL_CONNECTING")
            // Posted before the core starts, so the core's "started" replaces it.
            showNotification("Conectando...", R.drawable.ic_rocket_off)
            startCore(config, dnsServers)
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager)
                .requestNetwork(defaultNetworkRequest, defaultNetworkCallback)
        } catch (e: Exception) {
            logger.log("error: ${e.message}")
            stopVpn()
        }
        // Sticky even after a failure. A restart then brings a null intent and ends at the guard
        // above.
        return START_STICKY
    }

    private fun establishTunnel(dnsServers: List<String>) {
        logger.log("LBL_OPENING_INTERFACE_TUN")
        // The app's own package is excluded, so the core and its helpers run outside the tunnel.
        // The zero-length route sends all IPv4 traffic into the TUN.
        val builder = Builder()
            .setMtu(1500)
            .addAddress("10.10.0.1", 16)
            .addDisallowedApplication(packageName)
            .addRoute("0.0.0.0", 0)
        dnsServers.forEach { builder.addDnsServer(it) }
        // establish returns null when the app is not prepared as the VPN, which aborts the start
        // through the catch.
        tunDescriptor = builder.establish() ?: throw IllegalStateException("Failed to establish VPN tunnel")
        logger.log("LBL_LOCAL_IP_INFO", "10.10.0.1", 16, 1500)
    }

    /** Starts the core; its output is followed until it reports that it started or failed. */
    private fun startCore(config: String, dnsServers: List<String>) {
        val binary = File(applicationInfo.nativeLibraryDir, "libv2ray.so")
        if (!binary.exists()) throw FileNotFoundException("Binary file not found: ${binary.absolutePath}")
        // Overwritten at each start with the config of this start.
        val configFile = File(filesDir, "config.json").apply { writeText(config) }
        val process = ProcessBuilder(binary.absolutePath, "run", "-c", configFile.absolutePath)
            .redirectErrorStream(true)
            .directory(filesDir)
            .start()
        coreProcess = process
        // The loop ends when the stream closes after destroy, or at the break.
        coreThread = thread(name = "V2Ray") {
            try {
                for (line in process.inputStream.bufferedReader().lineSequence()) {
                    Log.v("V2RAY", line)
                    if (line.contains("Failed to start")) {
                        // The core refuses the config that the typed credentials went into.
                        ServiceMessage.MSG_STATE_AUTH_FAILED.send(this, "")
                        logger.log("error: $line")
                        stopVpn()
                        break
                    }
                    // onCoreStarted runs on this reader thread, not on the main thread.
                    if (line.contains(" started")) onCoreStarted(dnsServers)
                }
            } catch (e: Exception) {
                // the stream closes when the core is destroyed
            }
        }
    }

    private fun onCoreStarted(dnsServers: List<String>) {
        try {
            // The descriptor is null if stopVpn has already closed the tunnel.
            val fd = tunDescriptor?.fileDescriptor ?: throw IllegalStateException("Failed to get file descriptor")
            BaseClient.startPdnsd(this, dnsServers)
            // Kept in VpnRuntime so that stopVpn can destroy it.
            VpnRuntime.tun2socksProcess = Tun2SocksRunner.launch(this, fd, V2rayConfigBuilder.SOCKS_PORT)
            thread(name = "Tun2Socks-Logger", block = BackgroundTaskFactory(11) as () -> Unit)
            showNotification("Conectado", R.drawable.ic_rocket_on)
            ServiceMessage.MSG_STATE_START_SUCCESS.send(this, "")
            logger.log("LBL_VPN_ESTABLISHED")
        } catch (e: Exception) {
            logger.log(e.message ?: "failed start tunnel")
            stopVpn()
        }
    }

    /** Posts the foreground notification, or replaces it with the new text and icon. */
    private fun showNotification(text: String, icon: Int) {
        // Android 8 needs the channel before posting, and creating an existing channel again
        // changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannel(NotificationChannel(CHANNEL_ID, "V2Ray", NotificationManager.IMPORTANCE_LOW))
        }
        val intent = Intent().setClassName(this, "com.quatanix.presentation.ui.MainActivity")
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(text)
            .setSmallIcon(icon)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        // The same NOTIFICATION_ID each time replaces the earlier notification. From Android 14 a
        // service type must be given, and older versions get 0.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE else 0)
    }

    /**
     * Synchronized because the reader thread, the receiver and the lifecycle callbacks can each
     * call it.
     */
    @Synchronized
    fun stopVpn() {
        // A second call (onDestroy after stopSelf) does nothing.
        if (serviceState == STATE_STOPPED) return
        logger.log("LBL_STATE_STOPPING")
        // unregisterNetworkCallback throws for a callback that was never registered, as when the
        // start failed before requestNetwork.
        runCatching {
            (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(defaultNetworkCallback)
        }
        // Destroying the core closes its output and ends the reader loop. The interrupt follows as
        // a second stop.
        coreProcess?.destroy()
        coreProcess = null
        coreThread?.interrupt()
        VpnRuntime.tun2socksProcess?.destroy()
        VpnRuntime.tun2socksProcess = null
        BaseClient.pdnsdProcess?.destroy()
        BaseClient.pdnsdProcess = null
        runCatching { tunDescriptor?.close() }
        tunDescriptor = null
        serviceState = STATE_STOPPED
        ServiceMessage.MSG_STATE_STOP_SUCCESS.send(this, "")
        logger.log("LBL_DISCONNECTED")
        stopForeground(STOP_FOREGROUND_REMOVE)
        // stopSelf leads to onDestroy, which calls stopVpn again and returns at the guard.
        stopSelf()
    }

    override fun onRevoke() = stopVpn()

    override fun onDestroy() {
        stopVpn()
        ServiceMessage.unregisterReceiver(this, stopReceiver)
        super.onDestroy()
    }

    companion object {
        const val STATE_STOPPED = 0
        const val STATE_RUNNING = 1
        private const val CHANNEL_ID = "V2RAY_CH_ID"
        private const val NOTIFICATION_ID = 200

        @JvmField
        @Volatile
        var serviceState: Int = STATE_STOPPED
    }
}
