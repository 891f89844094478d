package core

import android.content.BroadcastReceiver
import android.content.Context
import messages.ServiceMessage

/** Registers the app's receivers for its message broadcasts. */
object Services {
    @JvmField
    val registrar = Registrar()

    class Registrar {
        fun register(context: Context, receiver: BroadcastReceiver) {
            ServiceMessage.registerReceiver(context, receiver)
        }
    }
}
