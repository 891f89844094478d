package app.pdnsd

/** The running pdnsd process of the SSH service and its log thread (also written g3.PdnsdProcess). */
object PdnsdLauncher {
    @JvmField
    @Volatile
    var process: Process? = null

    @JvmField
    @Volatile
    var logThread: Thread? = null
}
