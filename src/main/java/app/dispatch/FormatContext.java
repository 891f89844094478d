package app.dispatch;

/**
 * The three values a formatter works with (style, label, detail); a null value is one not given.
 * The int is the shrunk constructor's default-argument mask and leaves the given values as they are.
 */
public final class FormatContext {
    public final Object style;
    public final Object label;
    public final Object detail;

    public FormatContext(Object style, Object label, Object detail, int mask) {
        this.style = style;
        this.label = label;
        this.detail = detail;
    }
}
