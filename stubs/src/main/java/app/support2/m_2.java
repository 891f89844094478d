// Stands in for Crashlytics' BreadcrumbAnalyticsEventReceiver (renamed): each event becomes the
// breadcrumb "$A$:" + {"name":..,"parameters":{..}}, kept in a.
package app.support2;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class m_2 implements a8.b_2 {
    public final List<String> a = new ArrayList<>();

    @Override
    public void h(Bundle params, String name) {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        try {
            for (String key : params.keySet()) {
                parameters.put(key, params.get(key));
            }
            event.put("name", name);
            event.put("parameters", parameters);
        } catch (JSONException e) {
            return;
        }
        // The library passes this to its registered breadcrumb handler; here it is only added to a
        // list.
        a.add("$A$:" + event);
    }
}
