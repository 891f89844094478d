// Stands in for androidx.savedstate.SavedStateRegistry.SavedStateProvider (renamed): a = saveState.
package c2;

import android.os.Bundle;

public interface d_2 {
    Bundle a();
}
