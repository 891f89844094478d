package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The SSH service's notification channel "QUATANIX_ID" (Android O and later). */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannels {
    const val ID = "QUATANIX_ID"

    fun create(): NotificationChannel =
        NotificationChannel(ID, "VPN", NotificationManager.IMPORTANCE_LOW)

    /** A status notification: no sound, vibration or light. */
    fun configure(channel: NotificationChannel) {
        channel.description = "VPN status"
        channel.setSound(null, null)
        channel.enableVibration(false)
        channel.enableLights(false)
    }

    fun apply(channel: NotificationChannel) {
        channel.setShowBadge(false)
        channel.lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
    }
}
