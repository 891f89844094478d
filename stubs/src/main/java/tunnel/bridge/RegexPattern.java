package tunnel.bridge;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import sequences.TextSequence;

/**
 * Stand-in for Kotlin's Regex under the name the files use: findAll gives every match in order,
 * find the first one or null. The int is the shrinker's class id. It hands on to java.util.regex.
 */
public final class RegexPattern {
    public final Pattern pattern;

    public RegexPattern(int id, String pattern) {
        this.pattern = Pattern.compile(pattern);
    }

    public static TextSequence findAll(RegexPattern regex, CharSequence input) {
        return TextSequence.matches(regex.pattern.matcher(input));
    }

    public RegexMatch find(CharSequence input) {
        Matcher matcher = pattern.matcher(input);
        return matcher.find() ? new RegexMatch(matcher.toMatchResult()) : null;
    }
}
