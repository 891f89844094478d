// Stands in for kotlinx.serialization.json.Json (renamed; not on the class path): a = its
// configuration; namingStrategy is the configured JsonNamingStrategy, or null.
package wc;

public class b_2 {
    public final Configuration a = new Configuration();

    public static class Configuration {
        public Object namingStrategy;
    }
}
