// Stands in for CrashlyticsController's APP_EXCEPTION_MARKER_FILTER (renamed): names starting ".ae".
package c8;

import java.io.File;
import java.io.FilenameFilter;

public final class h_2 implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".ae");
    }
}
