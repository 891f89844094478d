package app.proxy;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Kind 4: the location LocationDialogFragment asked for, together with the device's id; it is
 * logged under the tag LOCATION. No location (none known yet) is logged as such.
 */
public final class LocationResultHandler implements OnSuccessListener<Location> {
    public final Object owner;
    public final int kind;
    public final String deviceId;

    public LocationResultHandler(Object owner, int kind, String deviceId) {
        this.owner = owner;
        this.kind = kind;
        this.deviceId = deviceId;
    }

    @Override
    public void onSuccess(Location location) {
        if (location == null) {
            Log.i("LOCATION", deviceId + ": no location");
            return;
        }
        Log.i("LOCATION", deviceId + ": " + location.getLatitude() + "," + location.getLongitude());
    }
}
