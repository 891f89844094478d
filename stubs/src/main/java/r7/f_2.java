// Stands in for com.google.firebase.FirebaseApp (renamed): a = the application Context,
// a() = checkNotDeleted, d() = getPersistenceKey (name + "+" + application id).
package r7;

import android.content.Context;

public final class f_2 {
    public final Context a;
    private final String name;
    private final String applicationId;

    public f_2(Context context, String name, String applicationId) {
        this.a = context;
        this.name = name;
        this.applicationId = applicationId;
    }

    public void a() {
    }

    public String d() {
        return name + "+" + applicationId;
    }
}
