// Stand-in for kotlinx-serialization's JsonPath.Tombstone (private there): the marker of a path
// level that writes nothing.
package app.json;

public final class Placeholder {
    public static final Placeholder INSTANCE = new Placeholder();

    private Placeholder() {
    }
}
