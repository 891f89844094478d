// Stands in for kotlin.text.Regex under its shrunk name: f is split(input) (no limit), handed on to
// the real Regex.
package tunnel.bridge;

import java.util.List;

import kotlin.text.Regex;

public final class k_2 {
    public final Regex regex;

    public k_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public List<String> f(CharSequence input) {
        return regex.split(input, 0);
    }
}
