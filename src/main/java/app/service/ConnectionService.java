package app.service;

import config.ServerConfig;
import repository.ConfigRepository;

/**
 * Knows which server the app is connected to: the one selected.
 */
public final class ConnectionService {
    public final ConfigRepository configRepository;

    public ConnectionService(ConfigRepository configRepository) {
        this.configRepository = configRepository;
    }

    public ServerConfig getCurrentServer() {
        return configRepository.selectedConfig();
    }
}
