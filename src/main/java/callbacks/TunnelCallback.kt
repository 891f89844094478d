package callbacks

import android.util.Log
import logging.Logger

/**
 * The tunnel's loggers. Kind 19 is the socket logger: its connect steps go to logcat only. Kind 20
 * is the tunnel logger: its lines go to the app's log.
 */
class TunnelCallback(private val kind: Int) : Logger() {
    override fun log(message: String, vararg args: Any?) {
        if (kind == 19) {
            Log.d("Socket", (listOf(message) + args).joinToString(" "))
        } else {
            super.log(message, *args)
        }
    }
}
