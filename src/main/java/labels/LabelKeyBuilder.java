package labels;

/**
 * Hash step that the data classes share: adds a field's hash to the running value and multiplies.
 */
public final class LabelKeyBuilder {
    public static int mixHash(int value, int acc, int mul) {
        return (acc + Integer.hashCode(value)) * mul;
    }
}
