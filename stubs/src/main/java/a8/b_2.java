// Stands in for Crashlytics' AnalyticsEventReceiver (renamed): h(params, name) = onEvent(name, params).
package a8;

import android.os.Bundle;

public interface b_2 {
    void h(Bundle params, String name);
}
