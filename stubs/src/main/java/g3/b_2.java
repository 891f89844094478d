// Stands in for merged static helpers (renamed): g = com.google.android.gms.tasks.Tasks.forResult.
package g3;

import com.google.android.gms.tasks.Tasks;

public final class b_2 {
    public static h7.q_2 g(Object result) {
        return new h7.q_2(Tasks.forResult(result));
    }
}
