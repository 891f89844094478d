/*
 * VpnService whose connection state lives in SshVpnServiceManager. onCreate publishes a
 * SoftReference to itself there and holds a partial wake lock, and each start that is not a stop
 * request copies the manager's profile into config and asks the manager to connect.
 * establishTunnel builds the TUN interface from that config, optionally starts a pdnsd DNS
 * forwarder through startPdnsd, and launches the tun2socks binary that relays TUN traffic to a
 * local SOCKS port; both child processes and their logger threads are kept in static holders.
 * stopVpn clears config, kills those processes through stopProcesses, resets the manager's shared
 * fields, disconnects the tunnel and stops the service, while onDestroy removes the notification
 * and releases the wake lock.
 */
package com.taldalio.service

import android.app.NotificationManager
import android.content.Intent
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.PowerManager
import androidx.lifecycle.SshTunnelTask as ServiceShutdownTask
import app.connection.BackgroundTaskFactory
import fc.FunctionKinds as TunnelActionRunner
import app.pdnsd.PdnsdProcess
import logging.Logger
import messages.ServiceMessage
import oa.ReflectiveCalls
import app.tun2socks.Tun2SocksProcess
import pa.VpnConfig
import status.VpnServiceHost
import java.io.File
import java.io.FileNotFoundException
import java.lang.ref.SoftReference
import java.net.Inet6Address
import java.net.InetAddress
import kotlin.concurrent.thread

class SshVpnService : VpnService(), VpnServiceHost {

    private val logger = Logger()
    private var config: VpnConfig? = null
    /**
     * Non-null means a TUN interface is open; establishTunnel returns early while it is set, and
     * stopProcesses closes and clears it.
     */
    private var tunDescriptor: ParcelFileDescriptor? = null
    private var wakeLock: PowerManager.WakeLock? = null
    
    override fun onCreate() {
        super.onCreate()
        // A soft reference lets the manager reach this service without holding it strongly;
        // stopVpn reads it back.
        SshVpnServiceManager.serviceRef = SoftReference(this)
        // The partial wake lock keeps the CPU running with the screen off; it is acquired with no
        // timeout and released only in onDestroy.
        wakeLock = (getSystemService(POWER_SERVICE) as PowerManager).newWakeLock(
            /* levelAndFlags = */ PowerManager.PARTIAL_WAKE_LOCK, /* tag = */ "QuataNix:tag"
        )?.apply { acquire() }
    }

    override fun onStartCommand(
        intent: Intent?, flags: Int, startId: Int
    ): Int = if(intent?.action == "STOP_VPN_SERVICE") {
        stopVpn()
        START_NOT_STICKY
    } else {
        config = SshVpnServiceManager.profile
        SshVpnServiceManager.connect()
        START_STICKY
    }

    /**
     * Child processes are destroyed before the TUN descriptor is closed, and each holder is nulled
     * so repeated calls do nothing; only the close is wrapped in try.
     */
    fun stopProcesses() {
        Tun2SocksProcess.process?.destroy()
        Tun2SocksProcess.process = null

        Tun2SocksProcess.logThread?.interrupt()
        Tun2SocksProcess.logThread = null

        PdnsdProcess.process?.destroy()
        PdnsdProcess.process = null

        PdnsdProcess.logThread?.interrupt()
        PdnsdProcess.logThread = null

        try {
            tunDescriptor?.close()
            tunDescriptor = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun establishTunnel() {
        // An already open interface makes this a no-op, so repeated connects never build a second
        // TUN.
        if (tunDescriptor != null) return

        logger.log("LBL_OPENING_INTERFACE_TUN")

        val builder = Builder().apply {
            // setMetered exists only from API 29 (Q); on older versions the platform default
            // applies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setMetered(false)
            }

            addAddress("10.10.0.1", 16)
            addRoute("0.0.0.0", 0)
        }

        val dnsServers = config?.dnsServers?.let { servers ->
            servers.filter {
                !it.isBlank() && it != "0.0.0.0"
            }.map {
                builder.addDnsServer(it)
                it
            }
        } ?: emptyList()
        // pdnsd only forwards to IPv4 servers
        val ipv4DnsServers = dnsServers.filter {
            InetAddress.getByName(it) !is Inet6Address
        }

        logger.log(
            if(ipv4DnsServers.isNotEmpty()){
                "LBL_DNS_FORWARDING_ENABLED"
            } else {
                "LBL_DNS_FORWARDING_DISABLED"
            }
        )

        logger.log(
            "LBL_LOCAL_IP_INFO",
            "10.10.0.1",
            16,
            1500
        )


        logger.log("LBL_DNS_SERVER_INFO", ipv4DnsServers.joinToString(", "))
        logger.log("LBL_ROUTES_INFO_INCL", "0.0.0.0")

        // When excludeOwnApp is set, this app's own traffic bypasses the TUN.
        if(config?.excludeOwnApp == true){
            builder.addDisallowedApplication(applicationContext.packageName)
        }
        builder.setMtu(1500)
        builder.setSession(config?.sessionName ?: "QuataNix")

        // The interface is established before the config check below, so if config was cleared
        // meanwhile, stopProcesses closes this new descriptor again.
        tunDescriptor = builder.establish()

        // stopVpn sets config to null; a null here tears everything down and returns before any
        // child process starts.
        config ?: run {
            stopProcesses()
            return
        }
        val fd = tunDescriptor!!.fileDescriptor

        // pdnsd listens on the TUN address at port 10808, and tun2socks gets that address via
        // --dnsgw; with no IPv4 servers no DNS gateway is passed.
        val dnsgw = if (ipv4DnsServers.isNotEmpty()) {
            startPdnsd(ipv4DnsServers.toTypedArray())
            "10.10.0.1:10808"
        } else {
            null
        }



        // stopVpn may also clear config while pdnsd starts; its helpers are then stopped as above.
        val socksPort = (config ?: run {
            stopProcesses()
            return
        }).socksPort!!
        val udpgwServer = config?.udpgwServer
        // noIpv4Dns is true when no IPv4 DNS exists. Transparent DNS over udpgw is then left off.
        val noIpv4Dns = ipv4DnsServers.isEmpty()

        // The executable is taken from the app's native library directory; a missing file throws
        // FileNotFoundException to the caller.
        val tun2socks = File(applicationInfo.nativeLibraryDir, "libtun2socks.so")
        if (!tun2socks.exists()) {
            throw FileNotFoundException("Binary file not found: ${tun2socks.absolutePath}")
        }

        val cmd = arrayListOf(
            tun2socks.absolutePath,
            "--netif-ipaddr", "10.10.0.2",
            "--netif-netmask", "255.255.255.0",
            "--socks-server-addr", "127.0.0.1:" + socksPort,
            "--tunmtu", "1500",
            "--sock", "sock_path",
            "--loglevel", "notice"
        ).apply {
            // The resulting argument order is the udpgw address, the optional transparent-DNS
            // flag, and then --dnsgw when pdnsd is running.
            if (udpgwServer != null) {
                add("--udpgw-remote-server-addr")
                add(udpgwServer)
                if (!noIpv4Dns) {
                    add("--udpgw-transparent-dns")
                }
            }
            if (dnsgw != null) {
                add("--dnsgw")
                add(dnsgw)
            }
        }

        // Standard error is merged into stdout so the process yields one output stream, and the
        // relative "sock_path" resolves inside filesDir, the working directory.
        Tun2SocksProcess.process = ProcessBuilder(cmd)
            .redirectErrorStream(true)
            .directory(filesDir)
            .start()

        // Only this logger thread is kept in Tun2SocksProcess for stopProcesses to interrupt; the
        // file descriptor thread below is not stored anywhere.
        Tun2SocksProcess.logThread = thread(name = "Tun2Socks-Logger", block = BackgroundTaskFactory(9) as () -> Unit)

        thread(name = "Tun2Socks-FD", block = TunnelActionRunner(this, 6, fd) as () -> Unit)

    }

    fun startPdnsd(dnsServers: Array<String>) {
        val globalConfig = "\n        global {\n            perm_cache=2048;\n            cache_dir=\"__CACHE_DIR__\";\n            server_port=__SERVER__PORT__;\n            server_ip=__SERVER__HOST__;\n            query_method=tcp_only;\n            min_ttl=15m;\n            max_ttl=1w;\n            timeout=10;\n            daemon=off;\n        }\n        __SERVER__\n        rr {\n            name=localhost;\n            reverse=on;\n            a=127.0.0.1;\n            owner=localhost;\n            soa=localhost,root.localhost,42,86400,900,86400,86400;\n        }\n    "
            .replace("__SERVER__HOST__", "10.10.0.1")
            .replace("__SERVER__PORT__", 10808.toString())

        val pdnsdDirectory = filesDir.absolutePath

        val configWithCache = globalConfig.replace("__CACHE_DIR__", pdnsdDirectory)

        val serverBlocks = dnsServers.mapIndexed { index, item ->
            "\n        server {\n            label=__LABEL__;\n            ip=__DNS__;\n            port=__PORT__;\n            uptest=none;\n        }\n    "
                .replace("__LABEL__", "s${index + 1}")
                .replace("__DNS__", item)
                .replace("__PORT__", "53")
                .trimIndent()
        }

        val configFile = File(
            filesDir, "pdnsd.conf"
        ).apply {
            writeText(
                configWithCache.replace("__SERVER__", serverBlocks.joinToString("\n")).trimIndent()
            )
        }

        // createNewFile creates an empty cache file only if none exists and leaves an existing one
        // untouched.
        File(filesDir, "pdnsd.cache").apply {
            createNewFile()
        }

        val configPath = configFile.absolutePath

        val pdnsd = File(applicationInfo.nativeLibraryDir, "libpdnsd.so")
        if(!pdnsd.exists()) throw FileNotFoundException("Binary file not found: ${pdnsd.absolutePath}")

        // -c points pdnsd at the config file written above.
        val cmd = listOf(pdnsd.absolutePath, "-v9", "-c", configPath)

        PdnsdProcess.process = ProcessBuilder(cmd).redirectErrorStream(
            true
        ).directory(filesDir).start()

        PdnsdProcess.logThread = thread(name = "Pdnsd-Logger", block = BackgroundTaskFactory(8) as () -> Unit)

    }


    /**
     * config is cleared first, so an establishTunnel already in progress stops at its config
     * checks.
     */
    fun stopVpn() {
        config = null
        stopProcesses()
        // If the manager's soft reference was cleared or never set, its shared state is left
        // unchanged and only stopSelf runs.
        SshVpnServiceManager.serviceRef?.get()?.let { host ->
            val service = host as SshVpnService
            SshVpnServiceManager.logger.log("LBL_STATE_STOPPING")
            ServiceMessage.MSG_STATE_STOPPING.send(service, "")
            // The reflective cleanup runs only for profiles that excluded the app; a failure there
            // is logged and teardown continues.
            if (SshVpnServiceManager.profile?.excludeOwnApp == true) {
                try {
                    ReflectiveCalls.cleanupMethod?.invoke(null)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            SshVpnServiceManager.receiver?.let {
                ServiceMessage.unregisterReceiver(service, it)
            }
            SshVpnServiceManager.receiver = null
            SshVpnServiceManager.profile = null
            SshVpnServiceManager.enabled = false
            SshVpnServiceManager.tunnel?.setListener(null)
            SshVpnServiceManager.tunnel?.disconnect()
            SshVpnServiceManager.tunnel = null
            SshVpnServiceManager.connectThread?.interrupt()
            thread(block = ServiceShutdownTask(10, service))
        }
        stopSelf()
    }

    /**
     * Removes the notification with id 1663 and the foreground state, drops the shared builder,
     * and releases the wake lock only while it is held, because releasing an unheld wake lock
     * throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(1663)

        stopForeground(STOP_FOREGROUND_REMOVE)

        SshVpnServiceManager.notificationBuilder = null

        wakeLock?.takeIf { it.isHeld }?.release()
    }

    /**
     * Runs when VPN permission is revoked and tears down the same way an explicit stop request
     * does.
     */
    override fun onRevoke() { stopVpn() }
}
