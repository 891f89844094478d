// Stands in for com.google.android.gms.tasks.Continuation (renamed): n = then.
package h7;

public interface i {
    Object n(q_2 task);
}
