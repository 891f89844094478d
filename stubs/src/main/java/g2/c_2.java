// Stands in for androidx.sqlite's FrameworkSQLiteDatabase companion (renamed): n = its lazy lookup of
// SQLiteDatabase.getThreadSession, the library's own (private) lazy, taken by reflection.
package g2;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.lang.reflect.Field;

import kotlin.Lazy;

public final class c_2 {
    public static final Lazy n = threadSessionMethod();

    private static Lazy threadSessionMethod() {
        try {
            Field field = FrameworkSQLiteDatabase.class.getDeclaredField("getThreadSessionMethod$delegate");
            field.setAccessible(true);
            return (Lazy) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
