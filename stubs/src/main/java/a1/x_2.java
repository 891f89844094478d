// Stands in for Crashlytics' BlockingAnalyticsEventLogger (renamed): logs "clx"-origin events,
// here into a as name and params.
package a1;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class x_2 implements a8.b_2 {
    public final List<String> a = new ArrayList<>();

    @Override
    public void h(Bundle params, String name) {
        a.add(name + params);
    }
}
