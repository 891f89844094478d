package app.misc;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Analytics measurement SDK's internal API interface (not served here),
 * with the thirteen calls that ForwardingSession passes on.
 */
public interface SessionApi {
    void logEvent(String appId, String eventName, Bundle properties);

    long getTimestamp();

    void setUserProperty(String appId, String key, Bundle bundle);

    String getAppId();

    String getAppInstanceId();

    List getUserProperties(String appInstanceId, String propertyName);

    void setConsent(Bundle consentSettings);

    int getMaxUserProperties(String appId);

    String getSessionId();

    void clearUser(String appId);

    String getDeviceId();

    Map getAllUserProperties(String appId, String userId, boolean includeAll);

    void setUserId(String userId);
}
