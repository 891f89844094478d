// Stands in for Play services' FusedLocationProviderClient (Play services location is not used):
// execute(getLastLocation) reads the platform LocationManager's newest last known location over
// its providers; addOnSuccess hands it (null when there is none) to the listener. Without the location
// permission the platform throws SecurityException, as the fused client does.
package location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationClient {
    public static final Object API = new Object();
    public final Context context;

    public LocationClient(Context context, Activity activity, Object api, Object options, Object settings) {
        this.context = context;
    }

    public Result execute(result.ResultRef call) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return new Result(newest);
    }

    /** The finished call: addOnSuccess is Task.addOnSuccessListener. */
    public static final class Result {
        public final Location location;

        Result(Location location) {
            this.location = location;
        }

        public Result addOnSuccess(OnSuccessListener<Location> listener) {
            listener.onSuccess(location);
            return this;
        }
    }
}
