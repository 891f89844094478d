/*
 * Delegates every SessionApi call to a wrapped session, passing each argument through unchanged
 * and returning its result as-is. The only state is the wrapped instance, so results, side effects
 * and handling of null or bad input all come from that session. Because the class and each method
 * are final, a subclass cannot step in to intercept individual calls.
 */
package app.session;

import android.os.Bundle;

import app.misc.SessionApi;

import java.util.List;
import java.util.Map;

public final class ForwardingSession extends AbstractSession {
    /**
     * Set once by the constructor, which does no null check; a null here makes each delegated call
     * throw NullPointerException.
     */
    public final SessionApi session;

    public ForwardingSession(SessionApi session) {
        this.session = session;
    }

    @Override
    public final void logEvent(String appId, String eventName, Bundle properties) {
        this.session.logEvent(appId, eventName, properties);
    }

    @Override
    public final long getTimestamp() {
        return this.session.getTimestamp();
    }

    @Override
    public final void setUserProperty(String appId, String key, Bundle bundle) {
        this.session.setUserProperty(appId, key, bundle);
    }

    @Override
    public final String getAppId() {
        return this.session.getAppId();
    }

    @Override
    public final String getAppInstanceId() {
        return this.session.getAppInstanceId();
    }

    @Override
    public final List getUserProperties(String appInstanceId, String propertyName) {
        return this.session.getUserProperties(appInstanceId, propertyName);
    }

    @Override
    public final void setConsent(Bundle consentSettings) {
        this.session.setConsent(consentSettings);
    }

    @Override
    public final int getMaxUserProperties(String appId) {
        return this.session.getMaxUserProperties(appId);
    }

    @Override
    public final String getSessionId() {
        return this.session.getSessionId();
    }

    @Override
    public final void clearUser(String appId) {
        this.session.clearUser(appId);
    }

    @Override
    public final String getDeviceId() {
        return this.session.getDeviceId();
    }

    @Override
    public final Map getAllUserProperties(String appId, String userId, boolean includeAll) {
        return this.session.getAllUserProperties(appId, userId, includeAll);
    }

    @Override
    public final void setUserId(String userId) {
        this.session.setUserId(userId);
    }
}
