// Stands in for play-services-measurement's config (renamed): y(app, flag) = a boolean flag's value.
package d7;

public final class g_2 {
    public boolean y(String appId, f0_2.Flag flag) {
        return (Boolean) flag.a(null);
    }
}
