// Stands in for com.google.android.gms.common.api.internal.zaad (renamed): m = the pending
// TaskCompletionSources.
package j6;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class j_2 {
    public final Map m = new ConcurrentHashMap();
}
