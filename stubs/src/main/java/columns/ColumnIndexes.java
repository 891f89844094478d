package columns;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Stand-in for Room's column lookup under the name the files use; like Room's generated DAO code it
 * hands on to SQLiteStatementUtil.getColumnIndexOrThrow, so a missing column throws.
 */
public final class ColumnIndexes {
    public static int getColumnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }
}
