// Stands in for androidx.work.impl.Schedulers (renamed): b = schedule, handed on.
package q2;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;

import java.util.List;

public final class i {
    public static void b(Configuration configuration, v1.q_2 database, List<Scheduler> schedulers) {
        Schedulers.schedule(configuration, (WorkDatabase) database.a, schedulers);
    }
}
