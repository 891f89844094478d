/*
 * Starts HysteriaService with a ServiceConfig built in start. It then follows the ServiceMessage
 * broadcasts, the TUN settings captured by ShadowTunBuilder, the three child processes and the
 * posted notification. A receiver registered in setUp records every broadcast in order.
 * awaitMessage polls that list while idling the main looper, so messages delivered on it get
 * recorded. setUp runs testing.installNativeStandIns for libhysteria.so, libpdnsd.so and
 * libtun2socks.so. tearDown destroys any process still referenced, so one test's processes do not
 * outlive it.
 */
package com.selnoza.service

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.support.BaseClient
import java.io.File
import logging.Logger
import messages.ServiceMessage
import o4.ServiceConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import q6.VpnEngine
import testing.ShadowTunBuilder
import wd.Tun2SocksRunner

/** Runs the service over the stand-ins of the Hysteria client, pdnsd and tun2socks. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTunBuilder::class])
class HysteriaServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    private val messages = mutableListOf<ServiceMessage>()
    private val recorder = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The int extra "key" maps back to a ServiceMessage. The !! throws inside the receiver
            // if fromValue returns null, for example for an intent without the extra, which reads
            // as -1.
            messages.add(ServiceMessage.fromValue(intent.getIntExtra("key", -1))!!)
        }
    }

    private lateinit var graph: testing.AppGraph

    @Before
    fun setUp() {
        graph = testing.AppGraph(emptyMap<String, Any>())
        testing.installNativeStandIns(app, "libhysteria.so", "libpdnsd.so", "libtun2socks.so")
        ServiceMessage.registerReceiver(app, recorder)
    }

    @After
    fun tearDown() {
        graph.close()
        // These process fields are static and shared by every test. Any of them may be null if
        // that component never started, hence the safe call.
        listOf(VpnEngine.process, BaseClient.pdnsdProcess, Tun2SocksRunner.process).forEach { it?.destroy() }
    }

    private fun start(auth: String?): HysteriaService {
        val profile = ServiceConfig("srv", "127.0.0.1", "8443", auth, null, null, true, 0, 0, 0, listOf("9.9.9.9"))
        val intent = Intent(app, HysteriaService::class.java).putExtra("config", profile)
        // startCommand(0, 1) calls onStartCommand with flags 0 and start id 1, as for a first
        // start.
        return Robolectric.buildService(HysteriaService::class.java, intent).create().startCommand(0, 1).get()
    }

    private fun awaitMessage(message: ServiceMessage) {
        // Waits up to 8 seconds, idling the main looper and sleeping 20 ms per round. The final
        // assert names the missing message and lists what did arrive.
        val deadline = System.currentTimeMillis() + 8000
        while (message !in messages && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("$message not in $messages", message in messages)
    }

    @Test
    fun startBuildsTheTunAndOnConnectedStartsPdnsdTun2socksAndTheNotification() {
        val service = start("secret")
        awaitMessage(ServiceMessage.MSG_STATE_START_SUCCESS)
        // ShadowTunBuilder keeps the last builder configuration in a static field. Its contents
        // are read by field name through ReflectionHelpers.
        val tun = ShadowTunBuilder.config!!
        assertTrue(ReflectionHelpers.getField<Any>(tun, "addresses").toString().contains("10.10.0.1/16"))
        assertEquals(listOf("9.9.9.9"), ReflectionHelpers.getField<List<String>>(tun, "dnsServers"))
        assertEquals(listOf(app.packageName), ReflectionHelpers.getField<List<String>>(tun, "disallowedApplications"))
        // indexOf returns the first occurrence of each message, so this checks that STARTING came
        // before the first START_SUCCESS.
        assertTrue(messages.indexOf(ServiceMessage.MSG_STATE_STARTING) < messages.indexOf(ServiceMessage.MSG_STATE_START_SUCCESS))
        assertTrue(BaseClient.pdnsdProcess!!.isAlive && Tun2SocksRunner.process!!.isAlive && VpnEngine.process!!.isAlive)
        // 100 is the notification id the test looks up; the title is the profile name srv given in
        // start.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(100)
        assertEquals("srv", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Conectado", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The state query of the kind-6 receiver
        ServiceMessage.MSG_STATE_REQUEST.send(app, "")
        awaitMessage(ServiceMessage.MSG_STATE_RUNNING)

        // The stop message stops it; a second stop (onDestroy) does nothing.
        ServiceMessage.MSG_STOP_REQUEST.send(app, "")
        awaitMessage(ServiceMessage.MSG_STATE_STOP_SUCCESS)
        // Calling onDestroy directly after the stop must not broadcast STOP_SUCCESS again, hence
        // the count of exactly one.
        service.onDestroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, messages.count { it == ServiceMessage.MSG_STATE_STOP_SUCCESS })
        assertFalse(service.running)
        assertNull(service.tunDescriptor)
        // The Hysteria process field is only waited on for up to 5 seconds. The pdnsd and
        // tun2socks fields are expected to be nulled by the stop.
        assertTrue(VpnEngine.process!!.waitFor(5, java.util.concurrent.TimeUnit.SECONDS))
        assertNull(BaseClient.pdnsdProcess)
        assertNull(Tun2SocksRunner.process)
    }

    @Test
    fun anAuthErrorIsBroadcastBeforeTheStop() {
        start(null)
        awaitMessage(ServiceMessage.MSG_STATE_STOP_SUCCESS)
        // The range 0 until index requires AUTH_FAILED to be present, since a missing one gives
        // -1. It also requires AUTH_FAILED to come earlier than STOP_SUCCESS.
        assertTrue(messages.indexOf(ServiceMessage.MSG_STATE_AUTH_FAILED) in 0 until messages.indexOf(ServiceMessage.MSG_STATE_STOP_SUCCESS))
        assertFalse(ServiceMessage.MSG_STATE_START_SUCCESS in messages)
        // Logger.lines is shared static state, so the check looks for any matching line rather
        // than the last one.
        assertTrue(Logger.lines.any { it.startsWith("error: ") && it.contains("failed to initialize client") })
    }
}
