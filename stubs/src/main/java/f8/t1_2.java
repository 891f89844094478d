// Stands in for Trilead's util.Tokenizer (renamed): a = parseTokens. Hands on to the real one.
package f8;

import com.trilead.ssh2.util.Tokenizer;

public final class t1_2 {
    public static String[] a(String source, char delimiter) {
        return Tokenizer.parseTokens(source, delimiter);
    }
}
