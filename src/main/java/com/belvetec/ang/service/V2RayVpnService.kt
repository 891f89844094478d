package com.belvetec.ang.service

import android.net.NetworkRequest
import android.net.VpnService
import app.connection.BackgroundTaskFactory

/**
 * The V2Ray VPN service, as far as the files reach it: its state, read by BackgroundTaskFactory
 * kind 6, and the request for the default network that the service follows (kind 6 builds it).
 */
class V2RayVpnService : VpnService() {

    @Suppress("UNCHECKED_CAST")
    val defaultNetworkRequest: NetworkRequest by lazy(BackgroundTaskFactory(6) as () -> NetworkRequest)

    companion object {
        const val STATE_STOPPED = 0

        @JvmField
        @Volatile
        var serviceState: Int = STATE_STOPPED
    }
}
