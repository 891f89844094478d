// Stands in for Crashlytics' KeysMap (renamed): custom keys, each entry at most a characters.
package e8;

import java.util.HashMap;

public final class e_2 {
    public final int a;
    public final HashMap<String, String> b = new HashMap<>();

    public e_2(int maxEntryLength) {
        this.a = maxEntryLength;
    }
}
