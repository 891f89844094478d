// Stands in for Crashlytics' CommonUtils (renamed): d = getResourcesIdentifier(context, name, type).
package c8;

import android.content.Context;

public final class g_2 {
    public static int d(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
