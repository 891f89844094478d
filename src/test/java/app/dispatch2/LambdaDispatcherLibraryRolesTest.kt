/*
 * Tests LambdaDispatcher's library modes. The WorkManager queries are checked against a real
 * WorkManager database filled through its own DAOs and then reopened with androidx.sqlite's
 * driver. Room's invalidation steps are tested on in-memory statements, and the small helpers
 * (corruption fallback, dispatcher cast, map entry and zip entry formatting, hex bytes, event
 * names) are each called directly.
 */
package app.dispatch2

import android.net.Uri
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.SystemClock
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.SystemIdInfo
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.model.WorkSpec
import java.util.zip.ZipEntry
import kotlin.concurrent.thread
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** LambdaDispatcher's library modes: WorkManager's DAO queries, Room's invalidation steps and the small helpers. */
@RunWith(RobolectricTestRunner::class)
class LambdaDispatcherLibraryRolesTest {

    /**
     * Builds a dispatcher for the mode, runs it on the argument and casts the result to the type
     * the caller expects.
     */
    private fun <T> run(mode: Int, argument: Any?): T = @Suppress("UNCHECKED_CAST") (LambdaDispatcher(mode).invoke(argument) as T)

    /**
     * Row count of a table, read through the driver's statement API.
     */
    private fun count(connection: SQLiteConnection, table: String): Long =
        connection.prepare("SELECT COUNT(*) FROM $table").use { it.step(); it.getLong(0) }

    /** WorkManager 2.11's own database, filled through its own DAOs, then read through androidx.sqlite's driver. */
    @Test
    fun workManagerQueriesReadTheRealSchema() {
        val app = RuntimeEnvironment.getApplication()
        val db = WorkDatabase.create(app, { it.run() }, SystemClock(), false)
        // Non-default constraints, input data and backoff make the comparison cover more than the
        // default columns.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.UNMETERED).setRequiresCharging(true)
            .addContentUriTrigger(Uri.parse("content://a/1"), true).build()
        val scheduled = WorkSpec(id = "a", workerClassName = "W", input = Data.Builder().putInt("n", 3).build(),
            constraints = constraints, backoffPolicy = BackoffPolicy.LINEAR, runAttemptCount = 2, traceTag = "t")
        val expected = mutableListOf<WorkSpec>()
        var path = ""
        // Room refuses the main thread for a file database.
        thread {
            val specs = db.workSpecDao()
            specs.insertWorkSpec(scheduled)
            specs.insertWorkSpec(WorkSpec(id = "b", workerClassName = "W"))
            specs.insertWorkSpec(WorkSpec(id = "c", workerClassName = "W", state = WorkInfo.State.RUNNING))
            // Gives a a schedule request time of 5, while b and c keep none.
            specs.markWorkSpecScheduled("a", 5)
            db.systemIdInfoDao().insertSystemIdInfo(SystemIdInfo("a", 0, 1))
            // a gets two system-id generations and c gets one.
            db.systemIdInfoDao().insertSystemIdInfo(SystemIdInfo("a", 1, 2))
            db.systemIdInfoDao().insertSystemIdInfo(SystemIdInfo("c", 0, 3))
            // Only c has a progress row.
            db.workProgressDao().insert(WorkProgress("c", Data.Builder().putInt("p", 50).build()))
            // The specs are read back through the DAO so that the comparison includes what the
            // database itself fills in.
            expected.add(specs.getWorkSpec("a")!!)
            expected.add(specs.getWorkSpec("c")!!)
            // The file path lets the driver open the same database after the DAO thread ends.
            path = db.openHelper.writableDatabase.path!!
        }.join()
        assertEquals(2, expected.size)
        val connection = AndroidSQLiteDriver().open(path)
        try {
            // Mode 28 returns only a, the one spec with a schedule request time.
            assertEquals(listOf(expected[0]), run<List<WorkSpec>>(28, connection))
            assertEquals(5L, expected[0].scheduleRequestedAt)
            // Mode 99 returns only c, the running spec.
            assertEquals(listOf(expected[1]), run<List<WorkSpec>>(99, connection))
            assertEquals(setOf("a", "c"), run<List<String>>(26, connection).toSet())
            // Although a has two system-id rows, the list holds each id once.
            assertEquals(2, run<List<String>>(26, connection).size)
            assertEquals(1L, count(connection, "WorkProgress"))
            // Mode 27 returns Unit and deletes all WorkProgress rows.
            assertSame(Unit, run<Any>(27, connection))
            assertEquals(0L, count(connection, "WorkProgress"))
        } finally {
            connection.close()
            db.close()
        }
    }

    @Test
    fun aWorkspecTableWithoutAColumnTheQueryReadsIsRejected() {
        val connection = AndroidSQLiteDriver().open(":memory:")
        try {
            connection.prepare("CREATE TABLE workspec (id TEXT, state INTEGER, schedule_requested_at INTEGER)").use { it.step() }
            // The query reads worker_class_name, so a table without it fails with the column named
            // in the message.
            val e = assertThrows(IllegalArgumentException::class.java) { run<Any>(28, connection) }
            assertTrue(e.message, e.message!!.contains("worker_class_name"))
        } finally {
            connection.close()
        }
    }

    @Test
    fun roomInvalidationStepsCollectTheTableIds() {
        val connection = AndroidSQLiteDriver().open(":memory:")
        try {
            connection.prepare("SELECT 1").use { statement ->
                assertTrue(run(24, statement))
                // Mode 24 steps the statement: true for its one row, then false once the rows run
                // out.
                assertFalse(run(24, statement))
            }
            // 4294967297 is 2^32 + 1, and read as an int it keeps only its low 32 bits, which give
            // 1.
            val ids = connection.prepare("SELECT 3 UNION ALL SELECT 1 UNION ALL SELECT 3 UNION ALL SELECT 4294967297")
                .use { run<Set<Int>>(25, it) }
            // The duplicates 3 and 1 collapse, and insertion order is kept: 3, then 1.
            assertEquals(listOf(3, 1), ids.toList())
            // The collected set cannot be modified.
            assertThrows(UnsupportedOperationException::class.java) { (ids as MutableSet<Int>).add(7) }
        } finally {
            connection.close()
        }
    }

    @Test
    fun corruptSessionConfigsFallBackToTheDefault() {
        ShadowLog.clear()
        val corrupt = CorruptionException("bad bytes", null)
        // A corrupt store gives the NullSentinel default instead of rethrowing.
        assertSame(sentinel.NullSentinel.INSTANCE, run(4, corrupt))
        val logged = ShadowLog.getLogsForTag("FirebaseSessions").single()
        assertEquals(Log.WARN, logged.type)
        // The warning carries the corruption exception itself.
        assertSame(corrupt, logged.throwable)
    }

    @Test
    fun dispatcherKeyCastsOnlyDispatchers() {
        assertSame(Dispatchers.IO, run(6, Dispatchers.IO))
        // Anything that is not a dispatcher gives null instead of a cast failure.
        assertNull(run(6, Job()))
    }

    @Test
    fun mapEntryFormatters() {
        assertEquals("a: 1", run(7, mapOf("a" to 1).entries.single()))
        // Mode 10 prints an array value by its contents; a null value prints as null.
        assertEquals("k : [x, 1]", run(10, mapOf("k" to arrayOf<Any>("x", 1)).entries.single()))
        assertEquals("k : null", run(10, mapOf("k" to null).entries.single()))
    }

    @Test
    fun zipEntryFiltersPickCodeAndTheConfigAsset() {
        assertTrue(run(16, ZipEntry("classes2.dex")))
        // Dex files and anything under assets/ pass mode 16.
        assertTrue(run(16, ZipEntry("assets/fonts/a.ttf")))
        assertFalse(run(16, ZipEntry("res/layout/main.xml")))
        // assets/ has to begin the name, so a path under lib/ is rejected.
        assertFalse(run(16, ZipEntry("lib/assets/x.so")))
        assertTrue(run(17, ZipEntry("assets/config.json")))
        // The config match is case sensitive.
        assertFalse(run(17, ZipEntry("assets/Config.json")))
        assertEquals("assets/config.json", run(18, ZipEntry("assets/config.json")))
    }

    private class Connected : events.AppEvent()

    @Test
    fun hexByteEventNameAndTheUnreachableBody() {
        assertEquals("0a", run(19, 10.toByte()))
        /**
         * Each byte is two lowercase hex digits, so -1 prints as ff.
         */
        assertEquals("ff", run(19, (-1).toByte()))
        /**
         * The event prints as its simple class name.
         */
        assertEquals("Connected", run(20, Connected()))
        /**
         * Mode 23 never returns normally: given a TunnelSettings, it throws
         * KotlinNothingValueException.
         */
        assertThrows(Class.forName("kotlin.KotlinNothingValueException") as Class<Throwable>) { run<Any>(23, options.TunnelSettings()) }
    }
}
