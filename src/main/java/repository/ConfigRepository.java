package repository;

import config.ServerConfig;

/**
 * The server configurations the user can choose from, and the one chosen.
 */
public final class ConfigRepository {
    public volatile ServerConfig selected;

    public ServerConfig selectedConfig() {
        return selected;
    }
}
