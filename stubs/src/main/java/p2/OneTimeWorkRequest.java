// Stands in for androidx.work.OneTimeWorkRequest (WorkManager 2.10 layout):
// its id, work spec and tags.
package p2;

import java.util.Set;
import java.util.UUID;

public final class OneTimeWorkRequest {
    public final UUID id;
    public final x2.o_2 workSpec;
    public final Set<String> tags;

    public OneTimeWorkRequest(UUID id, x2.o_2 workSpec, Set<String> tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
