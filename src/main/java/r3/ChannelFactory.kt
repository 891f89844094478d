package r3

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The Hysteria service's notification channel "HY2_CH_ID" (Android O and later). */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelFactory {
    const val ID = "HY2_CH_ID"

    fun create(): NotificationChannel =
        NotificationChannel(ID, "Hysteria", NotificationManager.IMPORTANCE_LOW)

    /** A status notification: no sound, vibration or light. */
    fun configure(channel: NotificationChannel) {
        channel.description = "Hysteria VPN status"
        channel.setSound(null, null)
        channel.enableVibration(false)
        channel.enableLights(false)
    }
}
