package app.config;

import config.AppConfig;
import java.util.Collections;

/**
 * The configuration used until the server's arrives: no keys, so every screen shows its own
 * built-in defaults.
 */
public final class ConfigDefaults {
    public final AppConfig config = new AppConfig(Collections.emptyMap());
}
