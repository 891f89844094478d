// Stands in for Crashlytics' DataCollectionArbiter (renamed): f = dataCollectionExplicitlyApproved.
package c8;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class w_2 {
    public final Object f = new TaskCompletionSource<Object>();
}
