// Stands in for kotlin.text.Regex under its shrunk name: a(input) is find(input, 0), the first match
// or null. It hands on to the real Regex.
package fc;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class k_2 {
    public final Regex regex;

    public k_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public h_2 a(CharSequence input) {
        MatchResult match = regex.find(input, 0);
        return match == null ? null : new h_2(match);
    }
}
