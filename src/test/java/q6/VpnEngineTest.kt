/*
 * Runs VpnEngine.start against a client binary copied into the app's native library directory. It
 * checks the JSON config written, the after-connect step, the error callback, and the failure when
 * the binary is missing.
 */
package q6

import android.content.Intent
import fc.FunctionKinds
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import v9.TunnelConfig

/** The engine runs the Hysteria client stand-in and follows its output through fc.FunctionKinds kind 9. */
@RunWith(RobolectricTestRunner::class)
class VpnEngineTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy, so the path is resolved only after installStandIn has repointed nativeLibraryDir.
     */
    private val binary by lazy { File(app.applicationInfo.nativeLibraryDir, "libhysteria.so") }
    /**
     * This list is concurrent because VpnEngine.thread may add to it while the test reads it.
     */
    private val errors = CopyOnWriteArrayList<String>()
    private val onError: (String) -> Any? = { errors.add(it) }
    // fc.FunctionKinds kind 1 starts a service: the after-connect step is seen as that start.
    private val onConnected = FunctionKinds(app, 1, Intent().setClassName(app, "com.selnoza.service.HysteriaService"))

    private fun config(auth: String) = TunnelConfig(
        "srv", "127.0.0.1:8443", auth, "ob", "", true, 10, 50, 0, listOf("8.8.8.8"), 1090
    )

    @Before
    fun installStandIn() {
        val libDir = File(app.filesDir.parentFile, "lib").apply { mkdirs() }
        app.applicationInfo.nativeLibraryDir = libDir.path
        // The binary must be executable for the engine to run it as a process.
        File("stubs/native/libhysteria.so").copyTo(binary, overwrite = true).setExecutable(true)
    }

    @After
    fun stop() {
        // Stopping the process and joining the reader thread keeps one test's client from
        // outliving it.
        VpnEngine.process?.destroy()
        VpnEngine.thread?.join(5000)
    }

    @Test
    fun writesTheConfigAndRunsTheAfterConnectStepOnConnected() {
        VpnEngine.start(app, config("secret"), onConnected, onError)
        val written = JSONObject(File(app.filesDir, "hysteria.json").readText())
        assertEquals("127.0.0.1:8443", written.getString("server"))
        assertEquals("secret", written.getString("auth"))
        assertEquals("ob", written.getJSONObject("obfs").getJSONObject("salamander").getString("password"))
        assertEquals("10 mbps", written.getJSONObject("bandwidth").getString("up"))
        assertEquals("127.0.0.1:1090", written.getJSONObject("socks5").getString("listen"))
        // The service starts only after the client reports a connection, so poll for up to 5 s.
        val deadline = System.currentTimeMillis() + 5000
        while (shadowOf(app).peekNextStartedService() == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("com.selnoza.service.HysteriaService", shadowOf(app).peekNextStartedService()?.component?.className)
        assertTrue(VpnEngine.process!!.isAlive)
        assertTrue(errors.isEmpty())
    }

    @Test
    fun aFailedClientGoesToTheErrorCallbackOnly() {
        // An empty auth makes the client fail to start. The error must reach onError exactly once,
        // and the service must never be started.
        VpnEngine.start(app, config(""), onConnected, onError)
        VpnEngine.thread!!.join(5000)
        assertEquals(1, errors.size)
        assertTrue(errors[0], errors[0].contains("failed to initialize client") && errors[0].contains("authentication error"))
        assertNull(shadowOf(app).peekNextStartedService())
    }

    @Test
    fun aMissingClientBinaryThrows() {
        binary.delete()
        // With no binary, start throws FileNotFoundException to the caller instead of reporting
        // through onError.
        assertThrows(FileNotFoundException::class.java) { VpnEngine.start(app, config("secret"), onConnected, onError) }
    }
}
