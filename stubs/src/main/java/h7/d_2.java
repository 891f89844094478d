// Stands in for com.google.android.gms.tasks.SuccessContinuation (renamed): o = then.
package h7;

public interface d_2 {
    q_2 o(Object result);
}
