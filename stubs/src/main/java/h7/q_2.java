// Stands in for com.google.android.gms.tasks.Task (renamed): a = addOnCompleteListener,
// j = isSuccessful, h = getResult, k = onSuccessTask. Hands on to the real task.
package h7;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class q_2 {
    public final Task<Object> t;

    public q_2(Task<Object> task) {
        this.t = task;
    }

    public q_2 a(a_2 listener) {
        t.addOnCompleteListener(Runnable::run, task -> listener.f(this));
        return this;
    }

    public boolean j() {
        return t.isSuccessful();
    }

    public Object h() {
        return t.getResult();
    }

    public q_2 k(Executor executor, d_2 continuation) {
        return new q_2(t.onSuccessTask(executor, result -> continuation.o(result).t));
    }
}
