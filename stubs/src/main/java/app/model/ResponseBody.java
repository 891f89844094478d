// Stand-in for the AutoValue class that HttpBuilder.build() makes: a value, a label and a count.
package app.model;

public final class ResponseBody {
    public final long value;
    public final String label;
    public final int count;

    public ResponseBody(long value, String label, int count) {
        this.value = value;
        this.label = label;
        this.count = count;
    }
}
