// Stands in for the fragment's ActivityResultLauncher (Fragment's anonymous launcher) under its
// shrunk name: a(input) is launch(input).
package f1;

import androidx.activity.result.ActivityResultLauncher;

public final class o_2 extends fragment.ResultLauncher {
    public o_2(ActivityResultLauncher launcher) {
        super(launcher);
    }
}
