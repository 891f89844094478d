// Stands in for firebase-sessions' session-data serializer holder (firebase-sessions is not
// served): a is its SessionGenerator, whose a(current) makes the next session's details (a new
// session id, the first session's id kept, the index counted up, the start time now).
package g9;

import java.util.UUID;

public final class h0_2 {
    public final Generator a = new Generator();

    public static final class Generator {
        public Details a(Object current) {
            Details previous = (Details) current;
            String id = UUID.randomUUID().toString().replace("-", "").toLowerCase();
            return new Details(id, previous != null ? previous.firstSessionId : id, previous != null ? previous.sessionIndex + 1 : 0, System.currentTimeMillis() * 1000);
        }
    }

    /** firebase-sessions' SessionDetails. */
    public static final class Details {
        public final String sessionId;
        public final String firstSessionId;
        public final int sessionIndex;
        public final long sessionStartTimestampUs;

        public Details(String sessionId, String firstSessionId, int sessionIndex, long sessionStartTimestampUs) {
            this.sessionId = sessionId;
            this.firstSessionId = firstSessionId;
            this.sessionIndex = sessionIndex;
            this.sessionStartTimestampUs = sessionStartTimestampUs;
        }
    }
}
