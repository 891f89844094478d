// Stands in for Guava's MoreObjects.ToStringHelper (renamed): c = add(name, value).
package d7;

public final class g1_2 {
    private final StringBuilder text;
    private String separator = "";

    public g1_2(String className) {
        this.text = new StringBuilder(className).append('{');
    }

    public g1_2 c(String name, Object value) {
        // Renders value now; Guava renders at toString, deep-printing arrays.
        text.append(separator).append(name).append('=').append(value);
        separator = ", ";
        return this;
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
