// Stands in for androidx.core's ContextCompat under its shrunk name: e is startForegroundService,
// handed on.
package b0;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public final class b_2 {
    public static void e(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
