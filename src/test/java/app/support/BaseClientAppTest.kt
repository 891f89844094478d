/*
 * Runs BaseClient's network helpers in a Robolectric app. The local IPv4 lookup is compared with
 * the JVM's own interface list, and the network label is driven through the shadow
 * ConnectivityManager's active NetworkInfo. The pdnsd launcher runs against a stub binary placed
 * in the app's native library directory.
 */
package app.support

import android.net.ConnectivityManager
import android.net.NetworkInfo.DetailedState
import java.io.File
import java.io.FileNotFoundException
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class BaseClientAppTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun localIpv4IsTheFirstNonLoopbackOne() {
        // The expected value is recomputed the same way: the first non-loopback IPv4 address
        // across all interfaces, or the loopback address when the host has none.
        val first = NetworkInterface.getNetworkInterfaces().toList()
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { !it.isLoopbackAddress && it is Inet4Address }
        assertEquals(first?.hostAddress ?: "127.0.0.1", BaseClient.getLocalIpv4Address())
    }

    @Test
    fun networkTypeLabelNamesWifiCarrierOrUnknown() {
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val info = ShadowNetworkInfo.newInstance(DetailedState.CONNECTED, 1, 0, true, true)
        // The type name is set by reflection on the shadowed NetworkInfo. The same object can then
        // be relabelled and re-read without another setActiveNetworkInfo call.
        ReflectionHelpers.setField(info, "mTypeName", "WIFI")
        cm.setActiveNetworkInfo(info)
        assertEquals("WIFI", BaseClient.getNetworkTypeLabel(app))
        ReflectionHelpers.setField(info, "mTypeName", "MOBILE")
        // For a mobile network, the label is expected to come from the extra info, upper-cased and
        // without its domain part, instead of the type name.
        shadowOf(info).setExtraInfo("Claro.com.br")
        assertEquals("CLARO", BaseClient.getNetworkTypeLabel(app))
        // With no active network, the label falls back to UNKNOWN.
        cm.setActiveNetworkInfo(null)
        assertEquals("UNKNOWN", BaseClient.getNetworkTypeLabel(app))
    }

    @Test
    fun startPdnsdWritesTheConfigAndRunsTheBinaryOnIt() {
        val libDir = File(app.filesDir.parentFile, "lib").apply { mkdirs() }
        // The launcher looks for the binary under applicationInfo.nativeLibraryDir, so the stub is
        // copied there and made executable first.
        app.applicationInfo.nativeLibraryDir = libDir.path
        val binary = File(libDir, "libpdnsd.so")
        File("stubs/native/libpdnsd.so").copyTo(binary, overwrite = true).setExecutable(true)

        BaseClient.startPdnsd(app, listOf("8.8.8.8", "1.1.1.1"))
        val config = File(app.filesDir, "pdnsd.conf").readText()
        // Checks the listening port and address lines. Each upstream server must then get its own
        // block, labelled s1, s2 in list order, with port 53.
        assertTrue(config, config.contains("server_port=10808;") && config.contains("server_ip=10.10.0.1;"))
        assertTrue(config, config.contains("server {\n    label=s1;\n    ip=8.8.8.8;\n    port=53;"))
        assertTrue(config, config.contains("label=s2;\n    ip=1.1.1.1;"))
        assertTrue(File(app.filesDir, "pdnsd.cache").exists())
        // The stand-in exits at once on a missing or broken config; it is still running here.
        val process = BaseClient.pdnsdProcess!!
        // waitFor with a timeout returns false while the process is still alive after one second.
        assertFalse(process.waitFor(1, TimeUnit.SECONDS))
        assertEquals("Pdnsd-Logger", BaseClient.pdnsdLogger!!.name)
        process.destroy()
        // After destroy, the logger thread is joined for up to five seconds and must have ended by
        // then.
        BaseClient.pdnsdLogger!!.join(5000)
        assertFalse(BaseClient.pdnsdLogger!!.isAlive)

        binary.delete()
        // With the binary deleted, a second start must throw FileNotFoundException.
        assertThrows(FileNotFoundException::class.java) { BaseClient.startPdnsd(app, listOf("8.8.8.8")) }
    }
}
