package tunnel.bridge;

import java.util.regex.MatchResult;

/**
 * Stand-in for Kotlin's regex match result under the name the files use: result is the match.
 */
public final class RegexMatch {
    public final MatchResult result;

    public RegexMatch(MatchResult result) {
        this.result = result;
    }
}
