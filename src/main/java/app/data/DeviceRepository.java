/*
 * Reports this device's registration, push token, last-seen time and username to the backend: each
 * method packs its arguments into a JSON object through json and sends it with one blocking
 * BlockingApiStub call, leaving the reply text unused.
 */
package app.data;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.BlockingApiStub;

/**
 * This device as the backend knows it: each call sends one JSON request and throws when the
 * backend fails it.
 */
public final class DeviceRepository {
    public final BlockingApiStub api;

    public DeviceRepository(BlockingApiStub api) {
        this.api = api;
    }

    public void registerDevice(DeviceInfo device) {
        api.call("RegisterDevice", json("deviceId", device.id, "description", device.description));
    }

    public void updateFcmToken(String deviceId, String token) {
        api.call("UpdateFcmToken", json("deviceId", deviceId, "token", token));
    }

    public void updateLastSeen(String deviceId) {
        // lastSeen is the device clock in milliseconds since the epoch, sent as a JSON number.
        api.call("UpdateLastSeen", json("deviceId", deviceId, "lastSeen", System.currentTimeMillis()));
    }

    public void syncUsername(String deviceId, String username) {
        api.call("SyncUsername", json("deviceId", deviceId, "username", username));
    }

    /**
     * Takes keys and values in turn and so needs an even count; ("deviceId", "a1", "token", "t")
     * gives {"deviceId":"a1","token":"t"}, and a null value leaves its key out.
     */
    private static String json(Object... pairs) {
        try {
            JSONObject object = new JSONObject();
            for (int i = 0; i < pairs.length; i += 2) {
                object.put((String) pairs[i], pairs[i + 1]);
            }
            return object.toString();
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
