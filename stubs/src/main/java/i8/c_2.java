// Stands in for Crashlytics' FileStore (renamed): c crashlytics dir, e reports, f priority reports,
// g native reports; l = safeArrayToList.
package i8;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class c_2 {
    public final File c;
    public final File e;
    public final File f;
    public final File g;

    public c_2(File crashlyticsDir) {
        this.c = crashlyticsDir;
        this.e = new File(crashlyticsDir, "reports");
        this.f = new File(crashlyticsDir, "priority-reports");
        this.g = new File(crashlyticsDir, "native-reports");
        e.mkdirs();
        f.mkdirs();
        g.mkdirs();
    }

    public static List l(File[] files) {
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
