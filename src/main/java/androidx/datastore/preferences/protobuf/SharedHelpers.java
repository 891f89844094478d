package androidx.datastore.preferences.protobuf;

/**
 * Steps that the data classes share for hashCode and toString.
 */
public final class SharedHelpers {
    public static int mixStringHash(int acc, String value, int mul) {
        return (acc + value.hashCode()) * mul;
    }

    public static String appendLast(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
