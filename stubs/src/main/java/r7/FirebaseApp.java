// Stands in for com.google.firebase.FirebaseApp: applicationContext = the application Context,
// checkNotDeleted(), getPersistenceKey() (name + "+" + application id).
package r7;

import android.content.Context;

public final class FirebaseApp {
    public final Context applicationContext;
    private final String name;
    private final String applicationId;

    public FirebaseApp(Context context, String name, String applicationId) {
        this.applicationContext = context;
        this.name = name;
        this.applicationId = applicationId;
    }

    public void checkNotDeleted() {
    }

    public String getPersistenceKey() {
        return name + "+" + applicationId;
    }
}
