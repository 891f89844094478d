package logging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's log. Every instance writes to one shared list of lines, which the log screen shows. A
 * message is an LBL_ key or an HTML line; its arguments follow it on the line.
 */
public class Logger2 {
    public static final List<String> lines = new CopyOnWriteArrayList<>();

    public void log(String message, Object... args) {
        StringBuilder line = new StringBuilder(message);
        for (Object arg : args) {
            line.append(' ').append(arg);
        }
        lines.add(line.toString());
    }
}
