/*
 * Checks three kinds of AppEventReceiver, each chosen by the number passed with its owner. Kind 1
 * hands broadcasts to a measurement component, which logs each one. Kind 2 starts a BaseOperation
 * on a broadcast. Kind 5 feeds broadcasts to a constraint tracker whose state follows the action.
 */
package app.service

import android.content.Intent
import app.async.BaseOperation
import app.misc.h1_2
import app.misc.v1_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** AppEventReceiver's library kinds: the measurement app receiver, the day/night receiver and WorkManager's trackers. */
@RunWith(RobolectricTestRunner::class)
class AppEventReceiverLibraryRolesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun measurementReceiverLogsEachNotice() {
        val logger = d7.w0()
        // The measurement component writes into logger, whose s and x lists the test reads.
        val measurement = v1_2(d7.g_2(), h1_2(app.getSharedPreferences("m", 0)), logger, "app")
        val receiver = AppEventReceiver(1, measurement)
        receiver.onReceive(app, null)
        receiver.onReceive(app, Intent())
        receiver.onReceive(app, Intent("com.google.android.gms.measurement.BATCHES_AVAILABLE"))
        receiver.onReceive(app, Intent("com.google.android.gms.measurement.TRIGGERS_AVAILABLE"))
        receiver.onReceive(app, Intent("other"))
        // A null intent, a missing action and an unknown action each add a line to s, while the
        // batches and triggers actions add theirs to x.
        assertEquals(listOf("App receiver called with null intent", "App receiver called with null action",
            "App receiver called with unknown action"), logger.s.lines)
        assertEquals(listOf("[sgtm] App Receiver notified batches are available",
            "App receiver notified triggers are available"), logger.x.lines)
    }

    @Test
    fun dayNightReceiverRunsItsOwner() {
        var changes = 0
        // One broadcast, whatever its action, starts the operation once.
        AppEventReceiver(2, object : BaseOperation() { override fun start() { changes++ } }).onReceive(app, Intent())
        assertEquals(1, changes)
    }

    /**
     * Builds a tracker of the given kind, delivers one broadcast through a kind 5 receiver and
     * returns the tracker's state.
     */
    private fun state(tracker: Int, action: String): Any? =
        v2.BroadcastReceiverConstraintTracker(tracker).also { AppEventReceiver(5, it).onReceive(app, Intent(action)) }.state

    @Test
    fun constraintTrackersFollowTheirBroadcasts() {
        // Tracker 0 treats power connected and charging as true, and disconnected and discharging
        // as false.
        assertEquals(true, state(0, Intent.ACTION_POWER_CONNECTED))
        assertEquals(true, state(0, "android.os.action.CHARGING"))
        assertEquals(false, state(0, Intent.ACTION_POWER_DISCONNECTED))
        assertEquals(false, state(0, "android.os.action.DISCHARGING"))
        assertEquals(true, state(1, Intent.ACTION_BATTERY_OKAY))
        assertEquals(false, state(1, Intent.ACTION_BATTERY_LOW))
        // An action outside a tracker's set leaves its state null. Tracker 1 answers battery okay
        // and low, and tracker 2 answers storage ok and low.
        assertNull(state(1, Intent.ACTION_POWER_CONNECTED))
        assertEquals(true, state(2, Intent.ACTION_DEVICE_STORAGE_OK))
        assertEquals(false, state(2, Intent.ACTION_DEVICE_STORAGE_LOW))
        assertNull(state(2, Intent.ACTION_BATTERY_LOW))
    }
}
