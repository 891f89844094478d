/*
 * VpnService that reads a ServiceConfig parcelable from the start intent under "config", turns it
 * into a TunnelConfig, opens a TUN interface carrying all IPv4 traffic, hands the tunnel to
 * VpnEngine and then goes foreground with an ongoing notification. onCreate registers an
 * AppEventReceiver for service messages before any start arrives. stopVpn undoes a start by
 * destroying the helper processes and threads held in static fields of BaseClient, Tun2SocksRunner
 * and VpnEngine, closing the TUN descriptor, unregistering the receiver and broadcasting a stop
 * message. The running flag keeps stopVpn a no-op until onStartCommand has set it, and the
 * notification objects are shared through AppState.
 */
package com.selnoza.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.VpnService
import android.os.Build
import android.os.ParcelFileDescriptor
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.IntentCompat
import app.dispatch.DispatchFunction
import app.service.AppEventReceiver
import app.proxy.ChannelSupport
import com.maxx2vpn.pro.R
import f.AppState
import fc.FunctionKinds as TunnelActionRunner
import logging.Logger
import messages.ServiceMessage
import o4.ServiceConfig
import q6.VpnEngine
import r3.ChannelFactory
import app.support.BaseClient
import v9.TunnelConfig
import wd.Tun2SocksRunner

class HysteriaService : VpnService() {

    @JvmField val logger = Logger()
    @JvmField var tunDescriptor: ParcelFileDescriptor? = null
    @JvmField var running = false
    /**
     * Set in onCreate and nulled after unregistering in stopVpn, so stopVpn unregisters it at most
     * once.
     */
    private var stateObserver: AppEventReceiver? = null

    fun establishTunnel(config: TunnelConfig) {
        logger.log("LBL_OPENING_INTERFACE_TUN")
        val builder = Builder()
            .setMtu(1500)
            .addAddress("10.10.0.1", 16)
            .addDisallowedApplication(packageName)
            .addRoute("0.0.0.0", 0)

        for (dns in config.dnsServers) {
            builder.addDnsServer(dns)
        }

        // establish returns null when the app is not the prepared VPN, and the throw then reaches
        // the catch in onStartCommand, which calls stopVpn.
        tunDescriptor = builder.establish()
            ?: throw IllegalStateException("Failed to establish VPN tunnel")
                
        logger.log("LBL_LOCAL_IP_INFO", "10.10.0.1", 16, 1500)
        logger.log("LBL_DNS_SERVER_INFO", config.dnsServers.joinToString(", "))
        logger.log("LBL_ROUTES_INFO_INCL", "0.0.0.0")
    }

    /**
     * Runs last in onCreate's start sequence, after VpnEngine.start; the builder and manager it
     * stores in AppState are cleared again in onDestroy.
     */
    fun showNotification(config: TunnelConfig) {
        val notificationIntent = Intent().apply {
            setClassName(this@HysteriaService, "com.quatanix.presentation.ui.MainActivity")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        val pendingIntent = PendingIntent.getActivity(
            this, 0, notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        AppState.notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26 (O), so older devices skip channel setup
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSupport.prepare()
            val notificationChannel = ChannelFactory.create()
            ChannelFactory.configure(notificationChannel)
            ChannelSupport.applySettings(notificationChannel)
            AppState.notificationManager?.createNotificationChannel(notificationChannel)
        }
        val notificationBuilder = NotificationCompat.Builder(this, ChannelFactory.ID)
        notificationBuilder.setContentTitle(config.name)
        notificationBuilder.setContentText("Conectando...")
        notificationBuilder.setSmallIcon(R.drawable.ic_rocket_off)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX)
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationBuilder.setOngoing(true)
        notificationBuilder.setShowWhen(true)
        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setUsesChronometer(true)
        notificationBuilder.setContentIntent(pendingIntent)
        AppState.notificationBuilder = notificationBuilder
        val notification = notificationBuilder.build()
        // On API 34+ a foreground service type must be given, so special-use is passed there and
        // NO_FLAGS (0) on older versions.
        ServiceCompat.startForeground(
            this, 100, notification, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE
            } else {
                NO_FLAGS
            }
        )
    }

    fun stopVpn() {
        // stopSelf below leads to onDestroy, which calls stopVpn again; running is false by then,
        // so that second call returns here.
        if (!running) return
        logger.log("LBL_STATE_STOPPING")
        // Each resource group is torn down in its own runCatching, so an exception from one does
        // not skip the rest.
        runCatching {
            BaseClient.pdnsdProcess?.destroy()
            BaseClient.pdnsdProcess = null
            BaseClient.pdnsdLogger?.interrupt()
            BaseClient.pdnsdLogger = null
        }
        runCatching {
            Tun2SocksRunner.process?.destroy()
            Tun2SocksRunner.process = null
            Tun2SocksRunner.thread?.interrupt()
            Tun2SocksRunner.thread = null
        }
        runCatching {
            VpnEngine.process?.destroy()
            VpnEngine.thread?.interrupt()
        }
        runCatching {
            tunDescriptor?.close()
        }
        tunDescriptor = null
        running = false
        stateObserver?.let { 
            ServiceMessage.unregisterReceiver(this, it)
        }
        stateObserver = null
        ServiceMessage.MSG_STATE_STOP_SUCCESS.send(this, "")
        logger.log("LBL_DISCONNECTED")
        stopSelf()
    }

    override fun onCreate() {
        super.onCreate()
        // Registered for the whole service lifetime rather than per start, so it is active before
        // the first onStartCommand.
        val eventObserver = AppEventReceiver(6, this)
        stateObserver = eventObserver
        ServiceMessage.registerReceiver(this, eventObserver)
    }

    override fun onDestroy() {
        stopVpn()
        // Left registered when no start got as far as stopVpn's teardown.
        stateObserver?.let { ServiceMessage.unregisterReceiver(this, it) }
        // Drops the shared notification objects only after stopVpn has finished its teardown.
        AppState.notificationBuilder = null
        AppState.notificationManager = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A sticky restart delivers a null intent, which ends here with START_NOT_STICKY, as does
        // an intent without a config extra.
        intent ?: return START_NOT_STICKY
        val serviceConfig =
            IntentCompat.getParcelableExtra(intent, "config", ServiceConfig::class.java)
                ?: return START_NOT_STICKY
        val config = TunnelConfig(
            serviceConfig.name,
            serviceConfig.serverHost + ":" + serviceConfig.serverPort,
            serviceConfig.auth ?: "",
            serviceConfig.obfs ?: "",
            serviceConfig.sni ?: "",
            serviceConfig.insecure,
            serviceConfig.upMbps,
            serviceConfig.downMbps,
            serviceConfig.hopInterval,
            serviceConfig.dnsServers
        )
        // Set before any setup step so that stopVpn in the catch passes its running guard and
        // tears down whatever was already started.
        running = true
        try {
            establishTunnel(config)
            ServiceMessage.MSG_STATE_STARTING.send(this, "")
            logger.log("LBL_CONNECTING")
            VpnEngine.start(
                this, config, TunnelActionRunner(
                    this,
                    11,
                    config
                ), DispatchFunction(
                    15, this
                )
            )
            // Reached only if the tunnel and engine steps succeeded; a failure before it skips the
            // notification.
            showNotification(config)
        } catch (e: Exception) {
            logger.log("error: ${e.message}")
            e.printStackTrace()
            stopVpn()
        }
        // Returned even after the catch path; a later recreation arrives with a null intent and
        // stops at the first check.
        return START_STICKY
    }

    companion object {
        const val NO_FLAGS: Int = 0
    }

}
