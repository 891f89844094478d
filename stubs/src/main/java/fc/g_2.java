// Stands in for kotlin.text's MatcherMatchResult.groups (private in the stdlib) under its shrunk
// name: b(index) is get(index), the group's value and range, or null when that group did not match.
package fc;

import java.util.regex.MatchResult;

import kotlin.ranges.IntRange;
import kotlin.text.MatchGroup;

public final class g_2 {
    public final MatchResult match;

    public g_2(MatchResult match) {
        this.match = match;
    }

    public MatchGroup b(Integer index) {
        int i = index;
        if (match.start(i) < 0) {
            return null;
        }
        return new MatchGroup(match.group(i), new IntRange(match.start(i), match.end(i) - 1));
    }
}
