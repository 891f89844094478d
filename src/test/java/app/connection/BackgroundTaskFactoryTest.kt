/*
 * Runs BackgroundTaskFactory kind 1, the ping loop, against a local socket and collects its
 * measurements from ServiceMessage broadcasts. Kinds 6 and 7 return the V2Ray network request and
 * a JSON header template.
 */
package app.connection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Looper
import java.net.ServerSocket
import messages.ServiceMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class BackgroundTaskFactoryTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun thePingLoopReportsEachMeasurementWhileRunning() {
        val results = mutableListOf<String>()
        ServiceMessage.registerReceiver(app, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Only ping results are kept; the loop may broadcast other messages.
                if (intent.getIntExtra("key", -1) == ServiceMessage.MSG_PING_RESULT.value) {
                    results.add(intent.getStringExtra("content")!!)
                }
            }
        })
        // The socket never accepts, but a backlog of 1 lets the ping's connect complete on
        // loopback.
        ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { server ->
          testing.AppGraph(mapOf("APP_PING_HOST" to "127.0.0.1:" + server.localPort)).use {
            // PingMonitor's state is static, so it must be set before the loop starts;
            // failureCount starts at 3 so that its reset can be seen.
            PingMonitor.context = app
            PingMonitor.isRunning = true
            PingMonitor.failureCount = 3
            // The loop blocks while it runs, so it gets its own thread.
            val loop = thread { BackgroundTaskFactory(1).invoke() }
            val deadline = System.currentTimeMillis() + 5000
            while (results.isEmpty() && System.currentTimeMillis() < deadline) {
                // Results arrive as broadcasts, which are delivered only while the main looper is
                // idled.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // Clearing the flag and interrupting wakes the loop from its wait and makes it end.
            PingMonitor.isRunning = false
            loop.interrupt()
            loop.join(5000)
          }
        }
        // The loop is stopped after the first result, so exactly one has arrived.
        assertEquals(1, results.size)
        // The measurement is sent as a number of at least two digits.
        assertTrue(results[0], results[0].matches(Regex("\\d{2,}")))
        // A successful ping sets the failure count back to 0.
        assertEquals(0, PingMonitor.failureCount)
    }

    @Test
    fun theV2rayNetworkRequestAndHeaderTemplate() {
        val request = BackgroundTaskFactory(6).invoke() as NetworkRequest
        assertTrue(request.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
        assertTrue(request.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED))
        val template = JSONObject(BackgroundTaskFactory(7).invoke() as String)
        assertEquals("GET", template.getString("method"))
        // User-Agent holds an array of two values rather than a single string.
        assertEquals(2, template.getJSONObject("headers").getJSONArray("User-Agent").length())
    }
}
