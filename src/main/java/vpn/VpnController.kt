package vpn

import android.content.Context

/** Starts the tunnel of the modes it is registered for in [ModeRegistry]. */
interface VpnController {
    fun startTunnel(context: Context, config: TunnelConfig, endpoints: List<Endpoint>)
}
