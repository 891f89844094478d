package socket

import logging.Logger

/** Timeouts in milliseconds for the chain's TCP socket, and the logger of its connect steps. */
class SocketSettings {
    var connectTimeout: Int = 0
    var readTimeout: Int = 0
    var logger: Logger? = null
}
