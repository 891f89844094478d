package labels;

import androidx.lifecycle.d0_2;

import viewmodel.SingleEvent;

/**
 * Hash step that the data classes share: adds a field's hash to the running value and multiplies.
 * post raises a one-time event: the LiveData gets a new SingleEvent with the content.
 */
public final class LabelKeyBuilder {
    public static int mixHash(int value, int acc, int mul) {
        return (acc + Integer.hashCode(value)) * mul;
    }

    public static void post(Object content, d0_2 liveData) {
        liveData.i(new SingleEvent(content));
    }
}
