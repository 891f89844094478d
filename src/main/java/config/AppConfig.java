package config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app configuration the server sends: colours, texts, switches and links by key. A key the
 * server did not send reads as null, and the screens then use their own defaults.
 */
public final class AppConfig {
    public final Map<String, ConfigValue> values;

    public AppConfig(Map<String, ?> values) {
        Map<String, ConfigValue> copy = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            copy.put(entry.getKey(), new ConfigValue(entry.getValue()));
        }
        this.values = Collections.unmodifiableMap(copy);
    }

    public ConfigValue get(String key) {
        return values.get(key);
    }

    public ConfigValue getOrDefault(String key, Object defaultValue) {
        ConfigValue value = values.get(key);
        return value != null ? value : new ConfigValue(defaultValue);
    }
}
