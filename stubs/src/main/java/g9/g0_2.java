// Stands in for firebase-sessions' SessionData (not served): the session details, the time the app
// went to the background and the process data map.
package g9;

public final class g0_2 {
    public final Object sessionDetails;
    public final Object backgroundTime;
    public final Object processDataMap;

    public g0_2(Object sessionDetails, Object backgroundTime, Object processDataMap) {
        this.sessionDetails = sessionDetails;
        this.backgroundTime = backgroundTime;
        this.processDataMap = processDataMap;
    }
}
