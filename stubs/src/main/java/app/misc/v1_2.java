// Stands in for play-services-measurement's root service object (renamed): n config, o stored
// preferences, p logger; j/l check that a component exists; q() gives the identity provider,
// whose u() is the app id; q the measurement worker that runs its tasks.
package app.misc;

public final class v1_2 {
    public final d7.g_2 n;
    public final h1_2 o;
    public final d7.w0 p;
    private final String appId;
    public final r1_2 q = new r1_2();

    public v1_2(d7.g_2 config, h1_2 storage, d7.w0 logger, String appId) {
        this.n = config;
        this.o = storage;
        this.p = logger;
        this.appId = appId;
    }

    public static void j(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void l(Object component) {
        j(component);
    }

    public v1_2 q() {
        return this;
    }

    public String u() {
        return appId;
    }
}
