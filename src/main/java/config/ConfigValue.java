package config;

/**
 * One value of the app configuration: text, a number or a flag, as the server sent it.
 */
public final class ConfigValue {
    public final Object value;

    public ConfigValue(Object value) {
        this.value = value;
    }
}
