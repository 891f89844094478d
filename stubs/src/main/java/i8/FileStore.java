// Stands in for Crashlytics' FileStore under its own name and member names:
// the crashlytics dir and its reports, priority-reports and native-reports folders, safeArrayToList.
package i8;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FileStore {
    public final File crashlyticsDir;
    public final File reportsDir;
    public final File priorityReportsDir;
    public final File nativeReportsDir;

    public FileStore(File crashlyticsDir) {
        this.crashlyticsDir = crashlyticsDir;
        this.reportsDir = new File(crashlyticsDir, "reports");
        this.priorityReportsDir = new File(crashlyticsDir, "priority-reports");
        this.nativeReportsDir = new File(crashlyticsDir, "native-reports");
        reportsDir.mkdirs();
        priorityReportsDir.mkdirs();
        nativeReportsDir.mkdirs();
    }

    public static List safeArrayToList(File[] files) {
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }
}
