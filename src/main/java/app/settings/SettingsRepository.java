/*
 * Keeps the current app configuration in a Snapshot. At construction the Snapshot is seeded from
 * the locally saved server reply if one exists, otherwise from the defaults. refresh fetches a new
 * reply through the API stub, replaces the Snapshot's value, then saves the raw JSON so the next
 * construction starts from it. toMap turns the top-level keys of a JSON object into a map, in
 * their iteration order, which is the form AppConfig is built from.
 */
package app.settings;

import app.api.BlockingApiStub;
import app.config.ConfigDefaults;
import app.data.Snapshot;
import com.tencent.mmkv.MMKV;
import config.AppConfig;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app configuration: the one stored from the server's last answer, else the defaults; refresh
 * asks the server again and keeps what it sends.
 */
public final class SettingsRepository {
    public static final String NAME = "app_config";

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
        // A null from load selects defaults.config, but a stored string that is not a JSON object
        // makes toMap throw, so construction fails instead of falling back.
        String stored = storage.load(NAME);
        this.state = new Snapshot<>(stored != null ? new AppConfig(toMap(stored)) : defaults.config);
    }

    public static Snapshot<AppConfig> current(SettingsRepository repository) {
        return repository.state;
    }

    public void refresh() {
        String json = api.call("GetAppConfig", "{}");
        // The value is replaced before saving, so a malformed reply throws in toMap and leaves
        // both the Snapshot and the file unchanged.
        state.value = new AppConfig(toMap(json));
        storage.save(NAME, json);
    }

    public static Map<String, Object> toMap(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Map<String, Object> values = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Nested objects and arrays stay as org.json values, and a JSON null becomes
                // JSONObject.NULL.
                values.put(key, object.get(key));
            }
            return values;
        } catch (JSONException e) {
            // Both the constructor and refresh surface a bad reply as this unchecked exception.
            throw new IllegalArgumentException(e);
        }
    }
}
