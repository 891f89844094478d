/*
 * Acts as the shared controller for the SSH and SSL tunnel modes: it registers itself in
 * ModeRegistry under each mode name, turns a TunnelConfig and its endpoints into a ChainBuilder of
 * hops and handlers, and keeps the result as the current TunnelProfile. connect only builds a
 * Tunnel when startTunnel has already left a profile behind. For DNSTT, startTunnel hands the
 * config to a module reached by reflection; for every other mode it starts SshVpnService in the
 * foreground. connect and updateNotification read the service through a soft reference and return
 * early once it is cleared, and the mutable state string drives the notification text, icon and
 * chronometer.
 */
package com.taldalio.service

import address.Address
import address.PayloadSpec
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.SshTunnelTask
import callbacks.TunnelCallback
import chain.ChainBuilder
import com.maxx2vpn.pro.R
import connection.Tunnel
import logging.Logger
import net.ralmero.TlsConfig
import core.Services
import app.dispatch2.LambdaDispatcher
import dnstt.ProxyBridge
import dnstt.ProxyHandler
import handlers.SocketHandler
import handlers.SshHandler
import headers.Header
import hop.Hop
import layers.LayerContext
import log.LogForwarder
import notification.NotificationChannels
import app.support2.SocketPool
import profile.TunnelProfile
import request.RequestBuilder
import socket.SocketSettings
import status.StateLabels
import status.VpnServiceHost
import status.VpnStateReceiver
import util.Delimiter
import fc.FunctionKinds as ServiceStarter
import vpn.Endpoint
import vpn.ModeRegistry
import vpn.TunnelConfig
import vpn.VpnController
import java.lang.ref.SoftReference
import java.lang.reflect.Proxy
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import kotlin.concurrent.thread

object SshVpnServiceManager : VpnController {

    val logger = Logger()
    /**
     * Connection state label. updateNotification treats only "CONNECTED" as connected and shows
     * the StateLabels.map entry for it, falling back to the raw string.
     */
    var state = "DISCONNECTED"
    /**
     * Held softly so this process-wide object does not hold the service strongly; each reader
     * returns early when get() yields null.
     */
    var serviceRef: SoftReference<VpnServiceHost>? = null
    /**
     * Set by startTunnel, then read by connect to build the Tunnel and by updateNotification for
     * the title.
     */
    var profile: TunnelProfile? = null
    var tunnel: Tunnel? = null
    /**
     * Created on the first updateNotification and reused afterwards, so the reconnect action is
     * added once and the title stays the profile name from that first build.
     */
    var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Registered with the service on the first connect only; later calls reuse it.
     */
    var receiver: VpnStateReceiver? = null
    var connectThread: Thread? = null
    var enabled: Boolean = true

    // Registers this manager for every mode it handles; DNSTT only when its module is present.
    init {
        val controllers = ModeRegistry.controllers
        controllers["SSH_DIRECT"] = this
        controllers["SSH_PROXY"] = this
        controllers["SSL_DIRECT"] = this
        controllers["SSL_PROXY"] = this
        if (ProxyBridge.module != null && ProxyBridge.callbackClass != null) {
            controllers["SSH_DNSTT"] = this
        }
    }

    /**
     * Builds or refreshes the foreground notification from state and promotes the service with a
     * fixed ID, so each call replaces the same notification rather than adding another.
     */
    fun updateNotification() {
        val service = (serviceRef?.get() ?: return) as SshVpnService
        val sdkInt = Build.VERSION.SDK_INT
        // On O and later the channel is created before the builder uses its ID; below O channels
        // do not exist, so an empty ID is passed.
        val channelId = if (sdkInt >= Build.VERSION_CODES.O) {
            val channel = NotificationChannels.create().also {
                NotificationChannels.configure(it)
                NotificationChannels.apply(it)
            }
            val context = serviceRef?.get() as SshVpnService?
            val notificationManager =
                context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
            "QUATANIX_ID"
        } else {
            ""
        }
        var builder = notificationBuilder
        // The reconnect action sends a new Intent to SshVpnService through startService;
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with request code 0 before
        // creating this one.
        if (builder == null) {
            builder = NotificationCompat.Builder(service, channelId).apply {
                setContentTitle(profile?.name)
                setPriority(NotificationCompat.PRIORITY_MAX)
                setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                setOnlyAlertOnce(true)
            }
            notificationBuilder = builder

            val context = serviceRef?.get() as SshVpnService?
            val intent = Intent(context, SshVpnService::class.java)
            val pendingIntent = PendingIntent.getService(
                context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val action = NotificationCompat.Action(
                R.drawable.ic_autorenew,
                context?.getString(R.string.reconnect), pendingIntent
            )
            builder.addAction(action)
        }
        // The content intent is rebuilt on every call and opens the main activity by class name in
        // a fresh task, clearing any existing one.
        val intent = Intent()
        intent.setClassName(service, "com.quatanix.presentation.ui.MainActivity")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        notificationBuilder?.apply {
            val contentIntent = PendingIntent.getActivity(
                service, 0, intent, PendingIntent.FLAG_IMMUTABLE
            )
            setContentIntent(contentIntent)
        }
        // Only CONNECTED gets the "on" icon and a running chronometer; every other state,
        // including CONNECTING, shows the "off" icon.
        val connected = state == "CONNECTED"
        notificationBuilder?.setContentText(StateLabels.map[state] ?: state)
        val icon = if (connected) R.drawable.ic_rocket_on else R.drawable.ic_rocket_off
        notificationBuilder?.setSmallIcon(icon)
        notificationBuilder?.setUsesChronometer(connected)
        notificationBuilder?.setOngoing(true)
        // when is reset on every refresh, so the chronometer counts from the latest update, not
        // from the first connect.
        val now = System.currentTimeMillis()
        notificationBuilder?.setWhen(now)
        notificationBuilder?.build()?.let { notification ->
            val id = 1663
            // From Android 14 the special-use foreground type is passed; earlier versions get 0.
            val foregroundType = if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            } else {
                0
            }
            ServiceCompat.startForeground(service, id, notification, foregroundType)
        }
    }

    @JvmStatic
    fun connect() {
        val service = serviceRef?.get() ?: return

        if (receiver == null) {
            receiver = VpnStateReceiver()
            Services.registrar.register(service as SshVpnService, receiver!!)
        }

        state = "CONNECTING"
        updateNotification()

        tunnel?.close()
        profile?.let {
            tunnel = Tunnel(service, logger, it)
            val dispatcher = LambdaDispatcher(5)
            tunnel?.start(dispatcher)

            connectThread?.interrupt()
            connectThread = thread(block = SshTunnelTask(9, service))
        }
    }

    /**
     * Builds the layer chain for config.mode, with hops giving the addresses and payloads in order
     * and handlers stacking a plain socket, an optional TLS layer, then SSH. An unknown mode
     * throws IllegalArgumentException before profile is touched.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun startTunnel(context: Context, config: TunnelConfig, endpoints: List<Endpoint>) {
        val sni = config.sni
        val serverPort = config.serverPort
        val socketLogger = TunnelCallback(19)
        val socketSettings = SocketSettings()
        socketSettings.connectTimeout = 5000
        socketSettings.readTimeout = 120000
        socketSettings.logger = socketLogger
        val logger = TunnelCallback(20)
        val name = config.name
        val mode = config.mode
        val isDnstt = mode == "SSH_DNSTT"
        val serverHost = config.serverHost
        // Missing host, port, username or password are stored in the profile as an empty string or
        // 0, not null.
        val profileHost = serverHost ?: ""
        val profilePort = serverPort ?: 0
        val username = config.username ?: ""
        val password = config.password ?: ""
        val sniSuggestions = config.sniSuggestions
        // Only the last server key is used; an empty list gives null.
        val tunnelKey = config.serverKeys.lastOrNull()

        val request = RequestBuilder()
        request.headers = ArrayList()
        request.extras = ArrayList()
        request.host = "exemple.com"
        request.port = 80
        // Each endpoint becomes a Header, appended in list order to the request's fresh header
        // list.
        endpoints.map {
            Header(it.name, it.value, it.target)
        }.toCollection(request.headers)

        val pool = SocketPool(4)
        val layerContext = LayerContext()
        val chain = ChainBuilder(0)
        val handlers = chain.handlers
        val hops = chain.hops
        chain.context = layerContext
        chain.pool = pool
        val sslPayload = config.sslPayload
        val proxyPort = config.proxyPort
        val proxyHost = config.proxyHost
        val payload = config.payload

        val built = when (mode) {
            "SSH_DIRECT" -> {
                val server = Address(serverPort ?: 80, serverHost ?: "")
                request.payload = PayloadSpec(payload ?: "", Delimiter("#"), 2)
                request.target = PayloadSpec(serverHost ?: "", null, 6)
                request.port = serverPort ?: 80
                val requestParts = request.build()
                hops.add(Hop(server))
                hops.add(Hop(requestParts, 0.toByte()))
                handlers.add(SocketHandler(socketSettings, pool, 0))
                handlers.add(SshHandler(pool, layerContext, logger))
                chain.logger = logger
                chain.build()
            }
            "SSH_PROXY" -> {
                // The first hop is the proxy (port defaults to 0), while the request still names
                // serverHost with port defaulting to 80.
                val proxy = Address(proxyPort ?: 0, proxyHost ?: "")
                val target = PayloadSpec(serverHost ?: "", null, 6)
                request.payload = PayloadSpec(payload ?: "", Delimiter("#"), 2)
                request.target = target
                request.port = serverPort ?: 80
                val requestParts = request.build()
                hops.add(Hop(proxy))
                hops.add(Hop(requestParts, 0.toByte()))
                handlers.add(SocketHandler(socketSettings, pool, 0))
                handlers.add(SshHandler(pool, layerContext, logger))
                chain.logger = logger
                chain.build()
            }
            "SSL_DIRECT" -> {
                // No HTTP request here: the second hop is sslPayload, and a TLS SocketHandler
                // using sni sits between the plain socket and SSH.
                val server = Address(serverPort ?: 0, serverHost ?: "")
                val sslTarget = PayloadSpec(sslPayload ?: "", null, 6)
                hops.add(Hop(server))
                hops.add(Hop(sslTarget))
                handlers.add(SocketHandler(socketSettings, pool, 0))
                val tlsConfig = TlsConfig(sni, logger)
                handlers.add(SocketHandler(tlsConfig, pool, 1))
                handlers.add(SshHandler(pool, layerContext, logger))
                chain.logger = logger
                chain.build()
            }
            "SSL_PROXY" -> {
                // Three hops in order: proxy, built request, then sslPayload for the TLS layer.
                // Here the request port defaults to 0, unlike the 80 used by the SSH modes.
                val proxy = Address(proxyPort ?: 0, proxyHost ?: "")
                val target = PayloadSpec(serverHost ?: "", null, 6)
                val requestPayload = PayloadSpec(payload ?: "", Delimiter("#"), 2)
                val sslTarget = PayloadSpec(sslPayload ?: "", null, 6)
                request.payload = requestPayload
                request.target = target
                request.port = serverPort ?: 0
                val requestParts = request.build()
                hops.add(Hop(proxy))
                hops.add(Hop(requestParts, 0.toByte()))
                hops.add(Hop(sslTarget))
                handlers.add(SocketHandler(socketSettings, pool, 0))
                val tlsConfig = TlsConfig(sni, logger)
                handlers.add(SocketHandler(tlsConfig, pool, 1))
                handlers.add(SshHandler(pool, layerContext, logger))
                chain.logger = logger
                chain.build()
            }
            "SSH_DNSTT" -> {
                // A single hop to the server with plain socket and SSH handlers; no request or TLS
                // layer is added.
                val server = Address(serverPort ?: 0, serverHost ?: "")
                hops.add(Hop(server))
                handlers.add(SocketHandler(socketSettings, pool, 0))
                handlers.add(SshHandler(pool, layerContext, logger))
                chain.logger = logger
                chain.build()
            }
            else -> throw IllegalArgumentException("Invalid mode: $mode")
        }

        // Assigned before either start path runs, so a later connect finds this profile.
        profile = TunnelProfile(
            name, isDnstt, profileHost, profilePort, username, password,
            sniSuggestions, tunnelKey, built
        )
        val serviceIntent = Intent(context, SshVpnService::class.java)
        val current = profile
        if (current != null && current.isDnstt) {
            // DNSTT is started through the optional module, reached by reflection.
            val starter = ServiceStarter(context, 1, serviceIntent)
            val forwarder = LogForwarder(5, logger)
            val callbackClass = ProxyBridge.callbackClass
            // A dynamic proxy implements the module's callback interface and routes each call to
            // ProxyHandler, which holds the service starter and log forwarder.
            val callback = Proxy.newProxyInstance(
                callbackClass?.classLoader,
                arrayOf<Class<*>?>(callbackClass),
                ProxyHandler(starter, forwarder)
            )
            try {
                // Static method, invoked with a null receiver; if startMethod is null nothing is
                // called and no error is logged.
                ProxyBridge.startMethod?.invoke(null, context, config, callback)
            } catch (e: Exception) {
                // Reflection wraps the module's own exception in InvocationTargetException, so the
                // cause's message is logged when there is one.
                forwarder.log((e.cause ?: e).message.toString())
                e.printStackTrace()
            }
            // The DNSTT path returns here and skips the direct foreground start below.
            return
        }
        // The non-DNSTT modes start SshVpnService as a foreground service.
        ContextCompat.startForegroundService(context, serviceIntent)
    }

}
