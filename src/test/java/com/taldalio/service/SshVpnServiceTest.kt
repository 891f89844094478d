/*
 * Drives SshVpnServiceManager and SshVpnService end to end against an Apache SSHD server on a
 * random loopback port. The server is started once per class, accepts one user and password pair,
 * and records every login attempt. connect goes through the manager's startTunnel, builds the
 * service from the intent that startTunnel queued, and polls until the manager reports CONNECTED
 * and a tun2socks process exists. One test checks the TUN, pdnsd.conf, the foreground notification
 * and two stop paths. The other starts an SSH_DNSTT config from MainActivity's view models. The
 * manager's fields are static, so tearDown clears them between tests.
 */
package com.taldalio.service

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.pdnsd.PdnsdProcess
import app.tun2socks.Tun2SocksProcess
import com.maxx2vpn.pro.R
import com.quatanix.DtApplication
import com.quatanix.presentation.ui.MainActivity
import config.ServerConfig
import java.io.File
import java.net.ConnectException
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import logging.Logger
import messages.ServiceMessage
import org.apache.sshd.common.NamedFactory
import org.apache.sshd.common.cipher.BuiltinCiphers
import org.apache.sshd.common.kex.BuiltinDHFactories
import org.apache.sshd.common.mac.BuiltinMacs
import org.apache.sshd.common.signature.BuiltinSignatures
import org.apache.sshd.server.ServerBuilder
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.forward.AcceptAllForwardingFilter
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowVpnService
import org.robolectric.util.ReflectionHelpers
import testing.RealApp
import testing.ShadowTunBuilder
import viewmodel.SingleEvent
import vpn.ModeRegistry
import vpn.TunnelConfig

/** The SSH tunnel's service: connect through a real SSH server, the TUN and its helpers, the stop. */
@RunWith(RobolectricTestRunner::class)
@Config(application = DtApplication::class, shadows = [ShadowTunBuilder::class])
class SshVpnServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val messages = mutableListOf<ServiceMessage>()
    private val recorder = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            messages.add(ServiceMessage.fromValue(intent.getIntExtra("key", -1))!!)
        }
    }

    @get:Rule
    val realApp = RealApp()

    @Before
    fun setUp() {
        // Only the pdnsd and tun2socks libraries are installed; the SSH leg goes to the sshd
        // started by this class.
        testing.installNativeStandIns(app, "libpdnsd.so", "libtun2socks.so")
        ServiceMessage.registerReceiver(app, recorder)
    }

    @After
    fun tearDown() {
        // Destroys leftover child processes and disconnects the manager's tunnel. All of these are
        // static fields, so they would otherwise carry over into the next test.
        listOf(PdnsdProcess.process, Tun2SocksProcess.process).forEach { it?.destroy() }
        SshVpnServiceManager.tunnel?.disconnect()
        // The manager outlives the test's app: the next app registers its receiver and notification anew.
        SshVpnServiceManager.receiver = null
        SshVpnServiceManager.notificationBuilder = null
    }

    /**
     * Checks done every 20 ms for up to 10 seconds, idling the main looper each round so posted
     * state changes run. The final assert evaluates done once more and uses what as its message.
     */
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, done())
    }

    /** The start path of the SSH modes: the manager's startTunnel, then the service it starts. */
    private fun connect(): SshVpnService {
        // Cleared because the revoke round calls connect again, and its order checks must only see
        // that connection's messages.
        messages.clear()
        SshVpnServiceManager.startTunnel(app, TunnelConfig("Test", "SSH_DIRECT", "127.0.0.1", sshd.port,
            "user", "secret", payload = ""), emptyList())
        // Set after startTunnel but before the service runs, so the service picks up one IPv4
        // server and one IPv6 server.
        SshVpnServiceManager.profile!!.dnsServers = listOf("9.9.9.9", "2001:db8::1")
        // startTunnel only queues the start intent. Robolectric records the intent, and the
        // service is then built from it by hand.
        val intent = shadowOf(app).nextStartedService
        assertEquals(SshVpnService::class.java.name, intent.component!!.className)
        val service = Robolectric.buildService(SshVpnService::class.java, intent).create().startCommand(0, 1).get()
        // Waits for both the manager state and the tun2socks process field, not for the state
        // alone.
        await("connected: $messages") { SshVpnServiceManager.state == "CONNECTED" && Tun2SocksProcess.process != null }
        return service
    }

    @Test
    fun connectBuildsTheTunStartsPdnsdAndTun2socksAndStopOrRevokeEndsThem() {
        val service = connect()
        val tun = ShadowTunBuilder.config!!
        assertTrue(ReflectionHelpers.getField<Any>(tun, "addresses").toString().contains("10.10.0.1/16"))
        assertTrue(ReflectionHelpers.getField<Any>(tun, "routes").toString().contains("0.0.0.0/0"))
        // The IPv6 server comes back in expanded form, 2001:db8::1 becoming 2001:db8:0:0:0:0:0:1,
        // which is the form Java's Inet6Address prints.
        assertEquals(listOf("9.9.9.9", "2001:db8:0:0:0:0:0:1"), ReflectionHelpers.getField<List<String>>(tun, "dnsServers"))
        // Only the DNSTT tunnel leaves the own app out.
        assertNull(ReflectionHelpers.getField(tun, "disallowedApplications"))
        // pdnsd forwards to the IPv4 server only.
        val conf = File(app.filesDir, "pdnsd.conf").readText()
        assertTrue(conf, conf.contains("ip=9.9.9.9;") && !conf.contains("2001:db8::1"))
        assertTrue(PdnsdProcess.process!!.isAlive && Tun2SocksProcess.process!!.isAlive)
        // The SOCKS port is read back from the manager's profile, and tun2socks is expected to log
        // it under the Tun2Socks tag.
        val socks = "SOCKS server 127.0.0.1:${SshVpnServiceManager.profile!!.socksPort}"
        await(socks) { ShadowLog.getLogsForTag("Tun2Socks").any { it.msg.contains(socks) } }
        // The fd handover (fc.FunctionKinds kind 6 over filesDir/sock_path) is not checked: Robolectric's
        // LocalSocket can't connect ("socket not created"), so the service's retries only log.

        val posted = shadowOf(service).lastForegroundNotification
        assertEquals(1663, shadowOf(service).lastForegroundNotificationId)
        assertEquals("Test", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Conectado", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(R.drawable.ic_rocket_on, posted.smallIcon.resId)
        assertEquals(app.getString(R.string.reconnect), posted.actions.single().title.toString())

        // The stop button's intent, then (after a new start) the system's revoke: both stop it all.
        listOf({ s: SshVpnService -> s.onStartCommand(Intent(app, SshVpnService::class.java).setAction("STOP_VPN_SERVICE"), 0, 2) },
                { s: SshVpnService -> s.onRevoke() }).forEachIndexed { i, stop ->
            val running = if (i == 0) service else connect()
            // The processes are captured before the stop, because the stop nulls the static fields
            // while the Process objects are still needed for waitFor.
            val processes = listOf(PdnsdProcess.process!!, Tun2SocksProcess.process!!)
            stop(running)
            await("stopped: $messages") { ServiceMessage.MSG_STATE_STOP_SUCCESS in messages }
            assertTrue(messages.indexOf(ServiceMessage.MSG_STATE_STOPPING) < messages.indexOf(ServiceMessage.MSG_STATE_STOP_SUCCESS))
            assertTrue(processes.all { it.waitFor(5, TimeUnit.SECONDS) })
            assertNull(PdnsdProcess.process)
            assertNull(Tun2SocksProcess.process)
            // The service's tunDescriptor, the manager's tunnel and both process fields must all
            // be null. Robolectric's isStoppedBySelf shows the service called stopSelf.
            assertNull(ReflectionHelpers.getField(running, "tunDescriptor"))
            assertNull(SshVpnServiceManager.tunnel)
            assertTrue(shadowOf(running).isStoppedBySelf)
        }
    }

    @Test
    fun theStartClickLogsAnSshDnsttConfigInThroughTheModuleAndAWrongPasswordFails() {
        // SSH_DNSTT is registered to the same manager object, so the start click below goes
        // through SshVpnServiceManager too.
        assertSame(SshVpnServiceManager, ModeRegistry.controllers["SSH_DNSTT"])
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The module's local end is the config's server; its DNS transport reaches the sshd.
        val localEnd = ServerSocket(0).use { it.localPort }
        System.setProperty("dnstt.server", "127.0.0.1:${sshd.port}")
        activity.categoryViewModel.liveDataE.value = ServerConfig("Dns", "SSH", "SSH_DNSTT", null, null, null, null,
            "127.0.0.1", localEnd, null, null, null, null, null, listOf("9.9.9.9"), null)
        activity.logViewModel.onUsernameChanged("user")
        // With a null prepare result, VpnService.prepare reports that permission is already
        // granted. The TUN config is reset so the later await only sees this run's builder.
        ShadowVpnService.setPrepareResult(null)
        ShadowTunBuilder.config = null
        lateinit var service: SshVpnService
        // The first round uses a wrong password and must end in AUTH_FAILED; the second uses the
        // right one and must reach CONNECTED. Each click queues a new service start, which is
        // built from nextStartedService.
        for ((password, state) in listOf("wrong" to "AUTH_FAILED", "secret" to "CONNECTED")) {
            activity.logViewModel.onPasswordChanged(password)
            // A SingleEvent with a null payload posted to startEvent acts as the start click.
            activity.settingsViewModel.startEvent.value = SingleEvent(null)
            service = Robolectric.buildService(SshVpnService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
            await(state) { activity.settingsViewModel.vpnState.value == state }
        }
        // The sshd authenticator records each attempt as "user password", so the last two entries
        // show both attempts reached the server, in order.
        assertEquals(listOf("user wrong", "user secret"), logins.takeLast(2))
        assertTrue(Logger.lines.contains("<b>DNSTT</b> tunnel to 127.0.0.1:$localEnd up"))
        // Opening a socket on the SOCKS port throws if nothing listens there, so this proves the
        // tunnel's SOCKS side is up.
        Socket("127.0.0.1", SshVpnServiceManager.profile!!.socksPort!!).close()

        // The module's own traffic stays out of the TUN, and the stop click ends the module.
        await("tun") { ShadowTunBuilder.config != null }
        assertEquals(listOf(app.packageName), ReflectionHelpers.getField(ShadowTunBuilder.config, "disallowedApplications"))
        Socket("127.0.0.1", localEnd).close()
        activity.settingsViewModel.stopEvent.value = SingleEvent(null)
        shadowOf(Looper.getMainLooper()).idle()
        // The stop event queues a service intent; delivering it to the last service as start id 2
        // is what stops it.
        service.onStartCommand(shadowOf(app).nextStartedService, 0, 2)
        await("stopped: $messages") { ServiceMessage.MSG_STATE_STOP_SUCCESS in messages }
        // Once the module has ended, nothing listens on localEnd, so the connection is refused.
        assertThrows(ConnectException::class.java) { Socket("127.0.0.1", localEnd) }
    }

    companion object {
        lateinit var sshd: SshServer
        /**
         * A thread-safe list, because the authenticator adds to it from the server's threads while
         * the test reads it.
         */
        val logins = CopyOnWriteArrayList<String>()

        @BeforeClass
        @JvmStatic
        fun startSshd() {
            sshd = SshServer.setUpDefaultServer().apply {
                host = "127.0.0.1"
                // Port 0 lets the OS choose a free port, which sshd.port reports after start.
                port = 0
                keyPairProvider = SimpleGeneratorHostKeyProvider().apply { algorithm = "RSA" }
                // Records each attempt first, then accepts only the one fixed user and password.
                setPasswordAuthenticator { user, password, _ -> logins.add("$user $password"); user == "user" && password == "secret" }
                forwardingFilter = AcceptAllForwardingFilter.INSTANCE
                // Trilead SSH2 speaks only the SHA-1 era algorithms.
                keyExchangeFactories = NamedFactory.setUpTransformedFactories(false, listOf(BuiltinDHFactories.dhg14), ServerBuilder.DH2KEX)
                signatureFactories = listOf(BuiltinSignatures.rsa)
                macFactories = listOf(BuiltinMacs.hmacsha1)
                cipherFactories = listOf(BuiltinCiphers.aes128ctr)
                start()
            }
        }

        @AfterClass
        @JvmStatic
        fun stopSshd() = sshd.stop(true)
    }
}
