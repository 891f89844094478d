package app.api;

import org.json.JSONException;
import org.json.JSONObject;

import model.CheckUserModel;

/**
 * The check-user client: asks the check-user server for the account of a user on this device,
 * with an HTTP GET (fc.FunctionKinds kind 2) through its holder.
 */
public final class ResultRef {
    public final ResultHolder holder;

    public ResultRef(ResultHolder holder) {
        this.holder = holder;
    }

    /**
     * GET {host}/check/{userId}?deviceId={deviceId} (http:// unless the host names a scheme); the
     * answer's username, count_connections, limit_connections, expiration_date and
     * expiration_days. Throws when the server can't be reached or the answer is not one.
     */
    public CheckUserModel checkUser(String userId, String host, String deviceId) throws JSONException {
        // The holder was left cancelled by the previous check; this request is a new one.
        holder.k = false;
        String base = host.contains("://") ? host : "http://" + host;
        String url = base + "/check/" + userId + "?deviceId=" + deviceId;
        String body = (String) new fc.FunctionKinds(holder, 2, url).invoke();
        JSONObject json = new JSONObject(body);
        return new CheckUserModel(json.getString("username"), json.getInt("count_connections"),
                json.getInt("limit_connections"), json.getString("expiration_date"), json.getInt("expiration_days"));
    }
}
