package app.proxy

import android.app.Notification
import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

/** Settings shared by the app's notification channels, applied before a channel is created. */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelSupport {
    /** Nothing to get ready: channels need no setup besides their own settings. */
    fun prepare() {}

    fun applySettings(channel: NotificationChannel) {
        channel.setShowBadge(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }
}
