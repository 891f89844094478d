package log

import logging.Logger

/** Hands the log lines of the DNSTT module (kind 5) on to the tunnel's logger. */
class LogForwarder(private val kind: Int, private val logger: Logger) {
    fun log(message: String) {
        logger.log(if (kind == 5) "<b>DNSTT</b> $message" else message)
    }
}
