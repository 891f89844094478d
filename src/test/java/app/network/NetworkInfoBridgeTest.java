/*
 * Checks the JSON that NetworkInfoBridge builds from the active network. With Robolectric's
 * default network, a connected mobile one, type is the numeric constant written as a string. With
 * no active network, both fields read as null.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.ConnectivityManager;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class NetworkInfoBridgeTest {
    @Test
    public void describesTheActiveNetworkAsJson() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JSONObject info = new JSONObject(new NetworkInfoBridge(app).execute());
        assertEquals(String.valueOf(ConnectivityManager.TYPE_MOBILE), info.getString("type"));
        assertEquals("CONNECTED", info.getString("detailed_state"));

        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        JSONObject none = new JSONObject(new NetworkInfoBridge(app).execute());
        // getString turns a JSON null into the text null as well, so these asserts accept either
        // form.
        assertEquals("null", none.getString("type"));
        assertEquals("null", none.getString("detailed_state"));
    }
}
