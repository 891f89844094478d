// Stands in for Crashlytics' CrashlyticsReportPersistence (renamed): b = file store; a = deleteFiles.
package i8;

import java.io.File;
import java.util.List;

public final class a_2 {
    public final c_2 b;

    public a_2(c_2 fileStore) {
        this.b = fileStore;
    }

    public static void a(List<File> files) {
        for (File file : files) {
            File[] children = file.listFiles();
            if (children != null) {
                a(c_2.l(children));
            }
            file.delete();
        }
    }
}
