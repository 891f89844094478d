// Stands in for firebase-common's HeartBeatInfoStorage (package-private) under its shrunk name: c
// is the heart-beat count key ("fire-count"), b(millis) the day a heart beat is filed under
// (yyyy-MM-dd, UTC).
package u8;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class i {
    public static final z0.e_2 c = new z0.e_2("fire-count");

    public synchronized String b(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
