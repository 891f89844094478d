// Stands in for com.google.android.gms.common.api.internal.RemoteCall (renamed): accept.
package j6;

public interface h_2 {
    void accept(Object client, Object taskCompletionSource);
}
