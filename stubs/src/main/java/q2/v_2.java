// Stands in for androidx.work.impl.WorkManagerImpl (renamed): c the configuration, d the work
// database, f the schedulers, of the real WorkManagerImpl a.
package q2;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;

public final class v_2 {
    public final WorkManagerImpl a;
    public final Configuration c;
    public final v1.q_2 d;
    public final List<Scheduler> f;

    public v_2(WorkManagerImpl workManager) {
        this.a = workManager;
        this.c = workManager.getConfiguration();
        this.d = new v1.q_2(workManager.getWorkDatabase());
        this.f = workManager.getSchedulers();
    }
}
