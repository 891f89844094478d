package config;

/**
 * One localized text, or null text when neither the server nor the caller gave one. replace and
 * format fill its placeholders and give a new text.
 */
public final class LocalizedText {
    private final CharSequence text;

    public LocalizedText(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    /** Every target in the text replaced literally; a value not known yet (null) leaves it empty. */
    public LocalizedText replace(String target, String replacement) {
        if (text == null) {
            return this;
        }
        return new LocalizedText(text.toString().replace(target, replacement != null ? replacement : ""));
    }

    /** The text as a String.format pattern filled with the arguments. */
    public LocalizedText format(Object... args) {
        if (text == null) {
            return this;
        }
        return new LocalizedText(String.format(text.toString(), args));
    }
}
