package app.defaults;

/**
 * The check-user hosts used when the selected server names none; none until set.
 */
public final class ServerDefaults {
    public volatile Defaults defaults = new Defaults(null, null);

    public Defaults getDefaults() {
        return defaults;
    }

    public static final class Defaults {
        public final String defaultHost;
        public final String defaultV2rayHost;

        public Defaults(String defaultHost, String defaultV2rayHost) {
            this.defaultHost = defaultHost;
            this.defaultV2rayHost = defaultV2rayHost;
        }
    }
}
