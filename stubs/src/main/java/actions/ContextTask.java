// Stand-in for a shrinker-merged library lambda that holds a Context (AdapterWrapper kind 5).
package actions;

import android.content.Context;

public final class ContextTask {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
