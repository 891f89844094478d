package com.taldalio.service

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Looper
import app.pdnsd.PdnsdLauncher
import app.tun2socks.Tun2SocksState
import com.maxx2vpn.pro.R
import java.io.File
import java.util.concurrent.TimeUnit
import logging.Logger2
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import testing.ShadowTunBuilder
import vpn.ModeRegistry
import vpn.TunnelConfig

/** The SSH tunnel's service: connect through a real SSH server, the TUN and its helpers, the stop. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowTunBuilder::class])
class SshVpnServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val messages = mutableListOf<ServiceMessage>()
    private val recorder = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            messages.add(ServiceMessage.fromValue(intent.getIntExtra("key", -1))!!)
        }
    }

    private lateinit var graph: testing.AppGraph

    @Before
    fun setUp() {
        graph = testing.AppGraph(emptyMap<String, Any>())
        testing.installNativeStandIns(app, "libpdnsd.so", "libtun2socks.so")
        ServiceMessage.registerReceiver(app, recorder)
    }

    @After
    fun tearDown() {
        graph.close()
        listOf(PdnsdLauncher.process, Tun2SocksState.process).forEach { it?.destroy() }
        SshVpnServiceManager.tunnel?.disconnect()
    }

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
        messages.clear()
        SshVpnServiceManager.startTunnel(app, TunnelConfig("Test", "SSH_DIRECT", "127.0.0.1", sshd.port,
            "user", "secret", payload = ""), emptyList())
        SshVpnServiceManager.profile!!.dnsServers = listOf("9.9.9.9", "2001:db8::1")
        val intent = shadowOf(app).nextStartedService
        assertEquals(SshVpnService::class.java.name, intent.component!!.className)
        val service = Robolectric.buildService(SshVpnService::class.java, intent).create().startCommand(0, 1).get()
        await("connected: $messages") { SshVpnServiceManager.state == "CONNECTED" && Tun2SocksState.process != null }
        return service
    }

    @Test
    fun connectBuildsTheTunStartsPdnsdAndTun2socksAndStopOrRevokeEndsThem() {
        val service = connect()
        val tun = ShadowTunBuilder.config!!
        assertTrue(ReflectionHelpers.getField<Any>(tun, "addresses").toString().contains("10.10.0.1/16"))
        assertTrue(ReflectionHelpers.getField<Any>(tun, "routes").toString().contains("0.0.0.0/0"))
        assertEquals(listOf("9.9.9.9", "2001:db8:0:0:0:0:0:1"), ReflectionHelpers.getField<List<String>>(tun, "dnsServers"))
        // pdnsd forwards to the IPv4 server only.
        val conf = File(app.filesDir, "pdnsd.conf").readText()
        assertTrue(conf, conf.contains("ip=9.9.9.9;") && !conf.contains("2001:db8::1"))
        assertTrue(PdnsdLauncher.process!!.isAlive && Tun2SocksState.process!!.isAlive)
        val socks = "SOCKS server 127.0.0.1:${SshVpnServiceManager.profile!!.socksPort}"
        await(socks) { ShadowLog.getLogsForTag("Tun2Socks").any { it.msg.contains(socks) } }
        // The fd handover (fc.i kind 6 over filesDir/sock_path) is not checked: Robolectric's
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
            val processes = listOf(PdnsdLauncher.process!!, Tun2SocksState.process!!)
            stop(running)
            await("stopped: $messages") { ServiceMessage.MSG_STATE_STOP_SUCCESS in messages }
            assertTrue(messages.indexOf(ServiceMessage.MSG_STATE_STOPPING) < messages.indexOf(ServiceMessage.MSG_STATE_STOP_SUCCESS))
            assertTrue(processes.all { it.waitFor(5, TimeUnit.SECONDS) })
            assertNull(PdnsdLauncher.process)
            assertNull(Tun2SocksState.process)
            assertNull(ReflectionHelpers.getField(running, "tunDescriptor"))
            assertNull(SshVpnServiceManager.tunnel)
            assertTrue(shadowOf(running).isStoppedBySelf)
        }
    }

    @Test
    fun sshDnsttIsOfferedAndStartsTheServiceWhenTheModuleSaysItsTunnelIsUp() {
        assertSame(SshVpnServiceManager, ModeRegistry.controllers["SSH_DNSTT"])
        shadowOf(app).clearStartedServices()
        SshVpnServiceManager.startTunnel(app, TunnelConfig("Dns", "SSH_DNSTT", "t.example.test", 22, "user", "secret"), emptyList())
        assertTrue(SshVpnServiceManager.profile!!.isDnstt)
        assertTrue(Logger2.lines.contains("<b>DNSTT</b> tunnel to t.example.test:22 up"))
        assertEquals(SshVpnService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    companion object {
        lateinit var sshd: SshServer

        @BeforeClass
        @JvmStatic
        fun startSshd() {
            sshd = SshServer.setUpDefaultServer().apply {
                host = "127.0.0.1"
                port = 0
                keyPairProvider = SimpleGeneratorHostKeyProvider().apply { algorithm = "RSA" }
                setPasswordAuthenticator { user, password, _ -> user == "user" && password == "secret" }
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
