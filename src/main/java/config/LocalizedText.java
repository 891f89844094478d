package config;

/**
 * One localized text, or null text when neither the server nor the caller gave one.
 */
public final class LocalizedText {
    private final CharSequence text;

    public LocalizedText(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
