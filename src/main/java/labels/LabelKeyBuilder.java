package labels;

import androidx.lifecycle.MutableLiveData;

import viewmodel.SingleEvent;

/**
 * Static helpers the app shares. mixHash is the hash step of the data classes: adds a field's
 * hash to the running value and multiplies. post raises a one-time event; concat builds a label
 * key.
 */
public final class LabelKeyBuilder {
    public static int mixHash(int value, int acc, int mul) {
        return (acc + Integer.hashCode(value)) * mul;
    }

    /** Sets a new event carrying payload on the LiveData (main thread). */
    public static void post(Object payload, MutableLiveData<Object> event) {
        event.setValue(new SingleEvent(payload));
    }

    /** prefix followed by the value as text; a null value reads "null". */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
