package app.pdnsd

/** The running pdnsd process of the SSH service and its log thread. */
object PdnsdProcess {
    @JvmField
    @Volatile
    var process: Process? = null

    @JvmField
    @Volatile
    var logThread: Thread? = null
}
