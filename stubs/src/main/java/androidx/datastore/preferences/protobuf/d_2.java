// Stands in for a shrunk string-concatenation helper merged under this name: m(text, value) is
// text + value.
package androidx.datastore.preferences.protobuf;

public final class d_2 {
    public static String m(String text, Object value) {
        return text + value;
    }
}
