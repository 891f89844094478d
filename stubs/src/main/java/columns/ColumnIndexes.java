package columns;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Stand-in for Room's column lookup under the name the files use; it hands on to
 * SQLiteStatementUtil.getColumnIndex.
 */
public final class ColumnIndexes {
    public static int getColumnIndex(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndex(statement, name);
    }
}
