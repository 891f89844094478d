// Stands in for androidx.work.OneTimeWorkRequest (renamed; WorkManager 2.10 layout): a id,
// b work spec, c tags.
package p2;

import java.util.Set;
import java.util.UUID;

public final class x_2 {
    public final UUID a;
    public final x2.o_2 b;
    public final Set<String> c;

    public x_2(UUID id, x2.o_2 workSpec, Set<String> tags) {
        this.a = id;
        this.b = workSpec;
        this.c = tags;
    }
}
