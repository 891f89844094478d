package tunnel.bridge;

import kotlin.text.StringsKt;

/**
 * Stand-in for Kotlin's text helpers under their shrunk names: V is isBlank.
 */
public final class m_2 {
    public static boolean V(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
