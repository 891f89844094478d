package sequences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import kotlin.text.StringsKt;
import tunnel.bridge.RegexMatch;

/**
 * Stand-in for the Kotlin sequences the files iterate under this name: kind 3 is the lines of a
 * text; matches gives every match of a regex in order (what Regex.findAll returns).
 */
public final class TextSequence implements Iterable<Object> {
    private final Iterable<?> items;

    public TextSequence(int kind, CharSequence text) {
        this.items = StringsKt.lines(text);
    }

    private TextSequence(Iterable<?> items) {
        this.items = items;
    }

    public static TextSequence matches(Matcher matcher) {
        List<RegexMatch> found = new ArrayList<>();
        while (matcher.find()) {
            found.add(new RegexMatch(matcher.toMatchResult()));
        }
        return new TextSequence(found);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        return (Iterator<Object>) items.iterator();
    }
}
