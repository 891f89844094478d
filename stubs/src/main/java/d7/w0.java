// Stands in for play-services-measurement's logger (renamed): p, s and x are its log channels (each
// keeps its lines; a logs a plain message); w wraps a value for logging.
package d7;

import java.util.ArrayList;
import java.util.List;

public final class w0 {
    public final Channel p = new Channel();
    public final Channel s = new Channel();
    public final Channel x = new Channel();

    public static Object w(Object value) {
        return value;
    }

    public static final class Channel {
        public final List<String> lines = new ArrayList<>();

        public void a(String message) {
            lines.add(message);
        }

        public void c(Object a, Object b, String message) {
            lines.add(message + ": " + a + ", " + b);
        }

        public void d(String message, Object a, Object b, Object c) {
            lines.add(message + ": " + a + ", " + b + ", " + c);
        }
    }
}
