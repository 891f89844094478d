// Stands in for androidx.sqlite.db.SupportSQLiteDatabase (its sqlite release is not served) under
// its shrunk name, as a type.
package f2;

public interface a_2 {
}
