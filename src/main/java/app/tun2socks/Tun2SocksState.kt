package app.tun2socks

/** The running tun2socks process of the SSH service and its log thread (also written od.Tun2SocksProcess). */
object Tun2SocksState {
    @JvmField
    @Volatile
    var process: Process? = null

    @JvmField
    @Volatile
    var logThread: Thread? = null
}
