package labels;

/**
 * Helpers the shrinker moved out of the app's classes: the hash step that the data classes share
 * (adds a field's hash to the running value and multiplies), and post, which raises a one-time
 * event carrying a value on a LiveData.
 */
public final class LabelKeyBuilder {
    public static int mixHash(int value, int acc, int mul) {
        return (acc + Integer.hashCode(value)) * mul;
    }

    public static void post(Object value, androidx.lifecycle.d0_2 liveData) {
        liveData.i(new viewmodel.SingleEvent(value));
    }
}
