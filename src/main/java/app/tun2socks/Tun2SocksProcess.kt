package app.tun2socks

/** The running tun2socks process of the SSH service and its log thread. */
object Tun2SocksProcess {
    @JvmField
    @Volatile
    var process: Process? = null

    @JvmField
    @Volatile
    var logThread: Thread? = null
}
