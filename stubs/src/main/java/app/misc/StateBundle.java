package app.misc;

import android.os.Bundle;

/**
 * Stand-in for the Google Analytics measurement SDK's consent parcel (not served here): the
 * bundle ParcelCreator type 8 reads.
 */
public final class StateBundle {
    public final Bundle bundle;

    public StateBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
