// Stands in for com.google.android.gms.common.internal.Preconditions (renamed), message first:
// a = checkArgument, d = checkNotEmpty.
package k6;

import android.text.TextUtils;

public final class a0_2 {
    public static void a(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static String d(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
