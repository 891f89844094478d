package app.settings;

import app.api.BlockingApiStub;
import app.config.ConfigDefaults;
import app.data.Snapshot;
import com.tencent.mmkv.MMKV;
import config.AppConfig;

/**
 * The app configuration: the defaults until the server's configuration arrives.
 */
public final class SettingsRepository {
    public final BlockingApiStub api;
    public final MMKV store;
    public final SettingsStorage storage;
    public final ConfigDefaults defaults;
    public final Snapshot<AppConfig> state;

    public SettingsRepository(BlockingApiStub api, MMKV store, SettingsStorage storage, ConfigDefaults defaults) {
        this.api = api;
        this.store = store;
        this.storage = storage;
        this.defaults = defaults;
        this.state = new Snapshot<>(defaults.config);
    }

    public static Snapshot<AppConfig> current(SettingsRepository repository) {
        return repository.state;
    }
}
