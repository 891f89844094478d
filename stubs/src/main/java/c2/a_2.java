// Stands in for androidx.savedstate.Recreator.SavedStateProvider (renamed): registers itself under
// "androidx.savedstate.Restarter"; b = the class names to recreate.
package c2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class a_2 implements d_2 {
    public final LinkedHashSet<String> b = new LinkedHashSet<>();

    public a_2(app.tagged.TaggedHolder registry) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<>(b));
        return bundle;
    }
}
