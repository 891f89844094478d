/*
 * Turns each tunnel message broadcast into one of seven state names. It stores that name on
 * SshVpnServiceManager and then redraws the notification.
 */
package status

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.taldalio.service.SshVpnServiceManager
import messages.ServiceMessage

/** Follows the tunnel's state messages into SshVpnServiceManager.state and its notification. */
class VpnStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // An intent without the "key" extra reads as -1. Any message not listed below takes the
        // else branch and returns, so the state and notification stay as they were.
        val state = when (ServiceMessage.fromValue(intent.getIntExtra("key", -1))) {
            // Starting and reconnecting share CONNECTING, so the notification shows both the same
            // way.
            ServiceMessage.MSG_STATE_STARTING, ServiceMessage.MSG_STATE_RECONNECTING -> "CONNECTING"
            ServiceMessage.MSG_STATE_AUTH -> "AUTH"
            ServiceMessage.MSG_STATE_START_SUCCESS, ServiceMessage.MSG_STATE_RUNNING -> "CONNECTED"
            ServiceMessage.MSG_STATE_AUTH_FAILED -> "AUTH_FAILED"
            ServiceMessage.MSG_STATE_NO_NETWORK -> "NO_NETWORK"
            ServiceMessage.MSG_STATE_STOPPING -> "STOPPING"
            ServiceMessage.MSG_STATE_STOP_SUCCESS, ServiceMessage.MSG_STATE_DISCONNECTED -> "DISCONNECTED"
            else -> return
        }
        SshVpnServiceManager.state = state
        SshVpnServiceManager.updateNotification()
    }
}
