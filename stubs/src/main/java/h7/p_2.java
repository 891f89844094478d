// Stands in for play-services-location's zzea (renamed): passes a task's outcome to a
// TaskCompletionSource.
package h7;

public final class p_2 implements a_2 {
    private final j_2 target;

    public p_2(j_2 target) {
        this.target = target;
    }

    @Override
    public void f(q_2 task) {
        if (task.j()) {
            target.c(task.h());
        } else if (task.t.getException() != null) {
            target.b.trySetException(task.t.getException());
        }
    }
}
