// Stands in for androidx.room.RoomDatabase (renamed): b = beginTransaction, o =
// setTransactionSuccessful, f = endTransaction. Hands on to the real database a.
package v1;

import androidx.room.RoomDatabase;

public final class q_2 {
    public final RoomDatabase a;

    public q_2(RoomDatabase database) {
        this.a = database;
    }

    public void b() {
        a.beginTransaction();
    }

    public void o() {
        a.setTransactionSuccessful();
    }

    public void f() {
        a.endTransaction();
    }
}
