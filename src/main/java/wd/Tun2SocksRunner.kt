package wd

import android.content.Context
import android.util.Log
import fc.FunctionKinds
import java.io.File
import java.io.FileDescriptor
import java.io.FileNotFoundException
import kotlin.concurrent.thread

/**
 * The Hysteria and V2Ray paths' tun2socks: libtun2socks.so from the
 * native-library dir, forwarding the TUN to the client's or core's SOCKS port on 127.0.0.1 and its
 * DNS to pdnsd on 10.10.0.1:10808. The TUN descriptor is handed over on filesDir/sock_path (fc.FunctionKinds kind 10).
 */
object Tun2SocksRunner {
    @JvmField
    @Volatile
    var process: Process? = null

    /** The thread that logs tun2socks' output. */
    @JvmField
    @Volatile
    var thread: Thread? = null

    @JvmStatic
    fun start(context: Context, fd: FileDescriptor, socksPort: Int) {
        val started = launch(context, fd, socksPort)
        process = started
        thread = thread(name = "Tun2Socks-Logger") {
            try {
                started.inputStream.bufferedReader().forEachLine { Log.i("Tun2Socks", it) }
            } catch (e: Exception) {
                // the stream closes when the process is destroyed
            }
        }
    }

    /** Starts tun2socks and hands it the TUN descriptor; the caller follows its output. */
    fun launch(context: Context, fd: FileDescriptor, socksPort: Int): Process {
        val tun2socks = File(context.applicationInfo.nativeLibraryDir, "libtun2socks.so")
        if (!tun2socks.exists()) {
            throw FileNotFoundException("Binary file not found: ${tun2socks.absolutePath}")
        }
        val cmd = listOf(
            tun2socks.absolutePath,
            "--netif-ipaddr", "10.10.0.2",
            "--netif-netmask", "255.255.0.0",
            "--socks-server-addr", "127.0.0.1:$socksPort",
            "--tunmtu", "1500",
            "--sock", "sock_path",
            "--loglevel", "notice",
            "--dnsgw", "10.10.0.1:10808"
        )
        val started = ProcessBuilder(cmd)
            .redirectErrorStream(true)
            .directory(context.filesDir)
            .start()
        val handOff = FunctionKinds(context, 10, fd)
        thread(name = "Tun2Socks-FD") { handOff() }
        return started
    }
}
