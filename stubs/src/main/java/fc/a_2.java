package fc;

import java.nio.charset.Charset;

/**
 * Stand-in for the Kotlin runtime's charset holder under its shrunk name: a is UTF-8.
 */
public final class a_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;
}
