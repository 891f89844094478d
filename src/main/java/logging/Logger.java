package logging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's log. Every instance writes to one shared list of lines, which the log screen shows. A
 * message is an LBL_ key or an HTML line; its arguments follow it on the line.
 */
public class Logger {
    public static final Lines lines = new Lines();

    public void log(String message, Object... args) {
        StringBuilder line = new StringBuilder(message);
        for (Object arg : args) {
            line.append(' ').append(arg);
        }
        lines.add(line.toString());
    }

    /** The log's lines; its listeners hear of each new line and of clearing. */
    public static final class Lines extends CopyOnWriteArrayList<String> {
        public final List<Runnable> listeners = new CopyOnWriteArrayList<>();

        @Override
        public boolean add(String line) {
            boolean added = super.add(line);
            changed();
            return added;
        }

        @Override
        public void clear() {
            super.clear();
            changed();
        }

        private void changed() {
            for (Runnable listener : listeners) {
                listener.run();
            }
        }
    }
}
