// Stands in for Crashlytics' CrashlyticsReportPersistence under its own name and member names:
// fileStore, deleteFiles.
package i8;

import java.io.File;
import java.util.List;

public final class CrashlyticsReportPersistence {
    public final FileStore fileStore;

    public CrashlyticsReportPersistence(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            File[] children = file.listFiles();
            if (children != null) {
                deleteFiles(FileStore.safeArrayToList(children));
            }
            file.delete();
        }
    }
}
