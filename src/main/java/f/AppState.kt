package f

import android.app.NotificationManager
import androidx.core.app.NotificationCompat

/**
 * The Hysteria service's foreground notification, shared with the step that marks it connected
 * (fc.FunctionKinds kind 11): its builder and the manager that posts it. Set while the service runs.
 */
object AppState {
    @JvmField
    @Volatile
    var notificationManager: NotificationManager? = null

    @JvmField
    @Volatile
    var notificationBuilder: NotificationCompat.Builder? = null
}
