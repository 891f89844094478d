// Stands in for kotlin.text.MatchResult under its shrunk name: c() is next(), the following match or
// null. It hands on to the real MatchResult (value is its text).
package fc;

import kotlin.text.MatchResult;

public final class h_2 {
    public final MatchResult match;

    public h_2(MatchResult match) {
        this.match = match;
    }

    public String getValue() {
        return match.getValue();
    }

    public h_2 c() {
        MatchResult next = match.next();
        return next == null ? null : new h_2(next);
    }
}
