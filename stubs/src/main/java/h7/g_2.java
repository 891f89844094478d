// Stands in for com.google.android.gms.tasks.OnTokenCanceledListener (renamed): a = onCanceled.
package h7;

public interface g_2 {
    void a();
}
