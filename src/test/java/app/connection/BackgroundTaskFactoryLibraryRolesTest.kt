/*
 * Checks BackgroundTaskFactory's library kinds. Kinds 3 and 4 return the reflected SQLiteDatabase
 * thread-session getter and that session's beginTransaction, and kind 99 returns the same object
 * as vc.k_2.a.
 */
package app.connection

import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import java.lang.reflect.Method
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** BackgroundTaskFactory's library kinds: androidx.sqlite's hidden-method lookups and the empty descriptor array. */
@RunWith(RobolectricTestRunner::class)
class BackgroundTaskFactoryLibraryRolesTest {

    @Test
    fun sqliteLooksUpTheThreadSessionAndItsBeginTransaction() {
        val threadSession = BackgroundTaskFactory(3).invoke() as Method
        assertEquals("getThreadSession", threadSession.name)
        assertEquals("android.database.sqlite.SQLiteSession", threadSession.returnType.name)
        val begin = BackgroundTaskFactory(4).invoke() as Method
        assertEquals("beginTransaction", begin.name)
        // beginTransaction is looked up on the exact class that the session getter returns.
        assertSame(threadSession.returnType, begin.declaringClass)
        // The parameter list is int, listener, int, CancellationSignal, in this order.
        assertArrayEquals(arrayOf(Int::class.javaPrimitiveType, SQLiteTransactionListener::class.java,
            Int::class.javaPrimitiveType, CancellationSignal::class.java), begin.parameterTypes)
    }

    @Test
    fun noTypeParametersGiveTheSharedEmptyArray() {
        assertSame(vc.k_2.a, BackgroundTaskFactory(99).invoke())
    }
}
