package config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The texts the server sends, by LBL_ key; a key it did not send gives the caller's default.
 */
public final class LocalizedStrings {
    public final Map<String, String> texts;

    public LocalizedStrings(Map<String, String> texts) {
        this.texts = Collections.unmodifiableMap(new LinkedHashMap<>(texts));
    }

    public LocalizedText get(String key, String defaultText) {
        String text = texts.get(key);
        return new LocalizedText(text != null ? text : defaultText);
    }
}
