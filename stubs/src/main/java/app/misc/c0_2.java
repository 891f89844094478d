// Stands in for org.koin.core.logger.Logger under its shrunk name, handing on to the Koin's real
// logger: p is isAt(level), n is log(level, message).
package app.misc;

import org.koin.core.logger.Level;
import org.koin.core.logger.Logger;

public final class c0_2 {
    public final Logger logger;

    public c0_2(Logger logger) {
        this.logger = logger;
    }

    public boolean p(Level level) {
        return logger.isAt(level);
    }

    public void n(Level level, String message) {
        logger.log(level, message);
    }
}
