// Stands in for Crashlytics' CrashlyticsController (renamed): g file store, m reporting coordinator
// (b = report persistence), q unsentReportsHandled, b data-collection arbiter, e workers (a = the
// common worker); r = the app-exception marker filter.
package c8;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class o_2 {
    public static final h_2 r = new h_2();
    public final i8.FileStore g;
    public final Coordinator m = new Coordinator();
    public final TaskCompletionSource<Object> q = new TaskCompletionSource<>();
    public final w_2 b = new w_2();
    public final Workers e = new Workers();

    public o_2(i8.FileStore fileStore, Executor worker) {
        this.g = fileStore;
        this.m.b = new i8.CrashlyticsReportPersistence(fileStore);
        this.e.a = worker;
    }

    public static final class Coordinator {
        public Object b;
    }

    public static final class Workers {
        public Executor a;
    }
}
