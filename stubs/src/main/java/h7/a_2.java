// Stands in for com.google.android.gms.tasks.OnCompleteListener (renamed): f = onComplete.
package h7;

public interface a_2 {
    void f(q_2 task);
}
