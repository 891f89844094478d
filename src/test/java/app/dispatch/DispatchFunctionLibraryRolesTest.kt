/*
 * Exercises DispatchFunction's kinds one branch at a time: format-context binding and merging,
 * host and port expansion, regex group access, session-data recovery, collection printing, mutex
 * unlocking on cancel, heartbeat cleanup, keeping an opened database and descriptor element
 * printing.
 */
package app.dispatch

import android.util.Log
import app.vpn.host.HostPortParser
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** DispatchFunction's library kinds and the host/port expansion, each through its own branch. */
@RunWith(RobolectricTestRunner::class)
class DispatchFunctionLibraryRolesTest {

    @Test
    fun formatContextsAreBoundAndMergedInnerFirst() {
        val formatter = Formatter()
        val outer = FormatContext("s", "a", "d", 2)
        // Kind 0 pairs the formatter with the context it is called with.
        val bound = DispatchFunction(0, formatter).invoke(outer) as BoundFormatter
        assertSame(formatter, bound.formatter)
        assertSame(outer, bound.context)
        // Inner values win and the outer context fills the nulls: style s from the outer, label b
        // from the inner, detail d from the outer.
        val merged = DispatchFunction(app.misc.b0_2(), outer).invoke(FormatContext(null, "b", null, 2)) as FormatContext
        assertEquals(listOf("s", "b", "d"), listOf(merged.style, merged.label, merged.detail))
    }

    @Test
    fun hostAndPortsExpandToEndpoints() {
        val parser = HostPortParser(Regex(":"), Regex(";"), Regex("[:,]"), 443, "rotate=")
        val expand = DispatchFunction(2, parser)
        // The host is followed by ports split on commas and semicolons, so 80, 81 and 8443 give
        // three endpoints.
        assertEquals(listOf("vpn.example.com:80", "vpn.example.com:81", "vpn.example.com:8443"),
            (expand.invoke("vpn.example.com:80,81;8443") as Sequence<*>).toList())
        // A port that is not a number falls back to the parser's default of 443.
        assertEquals(listOf("vpn.example.com:443"), (expand.invoke("vpn.example.com:x") as Sequence<*>).toList())
    }

    @Test
    fun matchGroupsAreReadLikeTheStdlibs() {
        // In "ba" group 1 matches a and the optional group 2 matches nothing.
        val groups = DispatchFunction(3, Regex("(a)(x)?").find("ba")!!.groups)
        // Group 1 is a, at index 1 of "ba".
        assertEquals(MatchGroup("a", 1..1), groups.invoke(1))
        assertNull(groups.invoke(2))
    }

    @Test
    fun corruptSessionDataStartsAFreshSession() {
        ShadowLog.clear()
        // Unreadable session data gives a fresh session instead of an error.
        val data = DispatchFunction(4, g9.h0_2()).invoke(v0.b_2("bad", null)) as g9.g0_2
        val details = data.sessionDetails as g9.h0_2.Details
        assertEquals(0, details.sessionIndex)
        // A fresh session is the first of its line, so its id is also its first id.
        assertEquals(details.sessionId, details.firstSessionId)
        // The new id is 32 lowercase hex digits.
        assertTrue(details.sessionId.matches(Regex("[0-9a-f]{32}")))
        assertNull(data.backgroundTime)
        assertNull(data.processDataMap)
        // The corruption is logged once, as a warning.
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("FirebaseSessions").single().type)
    }

    @Test
    fun collectionElementsPrintAndTheCollectionItselfIsMarked() {
        val collection = object : AbstractCollection<Any?>() {
            override val size get() = 0
            override fun iterator(): Iterator<Any?> = emptyList<Any?>().iterator()
        }
        // An element that is the collection itself prints as a marker instead of recursing.
        assertEquals("(this Collection)", DispatchFunction(9, collection).invoke(collection))
        assertEquals("null", DispatchFunction(9, collection).invoke(null))
    }

    @Test
    fun aCancelledWaiterUnlocksTheMutex() {
        val mutex = Mutex()
        assertTrue(mutex.tryLock(null))
        // Cancelling the waiter releases the lock that was taken with a null owner.
        DispatchFunction(mutex, pc.CancellableContinuationWithOwner(null, null)).invoke(CancellationException())
        assertFalse(mutex.isLocked)
    }

    @Test
    fun heartbeatCleanupKeepsOnlyTodayAndCountsTheKeptSets() {
        val storage = u8.i()
        val today = storage.b(System.currentTimeMillis())
        val prefs = z0.b_2()
        prefs.d(z0.e_2("fire-a"), setOf(today, "2020-01-01"))
        prefs.d(z0.e_2("fire-b"), setOf("2020-01-01"))
        // Starts the count key at 7, so its rewrite can be seen.
        prefs.d(u8.i.c, 7L)
        // Only entries for today survive: fire-a keeps today, fire-b loses its only entry and is
        // removed, and the count becomes 1.
        assertNull(DispatchFunction(12, storage).invoke(prefs))
        assertEquals(mapOf(z0.e_2("fire-a") to setOf(today), u8.i.c to 1L), prefs.values)
        prefs.d(z0.e_2("fire-a"), setOf("2020-01-02"))
        // With no entry for today left, fire-a is removed and the count key goes too, leaving the
        // prefs empty.
        DispatchFunction(12, storage).invoke(prefs)
        assertTrue(prefs.values.isEmpty())
    }

    @Test
    fun roomKeepsTheOpenedDatabase() {
        val manager = v1.n_2()
        val db = object : f2.a_2 {}
        DispatchFunction(13, manager).invoke(db)
        // Kind 13 stores the opened database in the manager's g.
        assertSame(db, manager.g)
    }

    @Test
    fun descriptorElementsPrintNameAndSerialName() {
        val int = vc.m_2("kotlin.Int", arrayOf(), arrayOf())
        val descriptor = vc.m_2("T", arrayOf("a", "b"), arrayOf(int, int))
        // Element 1 prints as its name b, then the serial name of its descriptor.
        assertEquals("b: kotlin.Int", DispatchFunction(14, descriptor).invoke(1))
    }
}
